/*
 * Builds widgets in code from attribute sets, as a layout inflater would, and checks that each
 * styled attribute reaches the view it configures. Colours, text, sizes, icon slots and stroke
 * width are read back from the resulting views, children, drawables and paint.
 */
package com.fentavel.tools.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fentavel.tools.R;
import com.fentavel.tools.widget.marquee.HorizontalMarqueeView;
import com.fentavel.tools.widget.marquee.MarqueeView;
import com.fentavel.tools.widget.view.ImageTextView;
import com.fentavel.tools.widget.view.MediumBoldTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StyleableTest {

    @Test
    public void attributesFromLayoutsReachTheViews() {
        Context context = ApplicationProvider.getApplicationContext();
        HorizontalMarqueeView horizontal = new HorizontalMarqueeView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hmv_text, "跑马灯").addAttribute(R.attr.hmv_textColor, "#FF0000FF")
                .addAttribute(R.attr.hmv_textSize, "20").addAttribute(R.attr.hmv_backgroundColor, "#FF00FF00").build());
        // The marquee's text, colour and size land on its first child TextView, while its
        // background colour goes to the container.
        TextView text = (TextView) horizontal.getChildAt(0);
        assertEquals("跑马灯", text.getText().toString());
        assertEquals(0xFF0000FF, text.getCurrentTextColor());
        // A text size given as a bare number is taken in sp, so 20 becomes 20 × scaledDensity
        // pixels.
        assertEquals(20 * context.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
        assertEquals(0xFF00FF00, ((ColorDrawable) horizontal.getBackground()).getColor());
        // the default style: clear text background
        assertEquals(0, ((ColorDrawable) text.getBackground()).getColor());

        MarqueeView marquee = new MarqueeView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mv_backgroundColor, "#FF123456").addAttribute(R.attr.mv_fillMode, "1").build());
        assertEquals(0xFF123456, ((ColorDrawable) marquee.getBackground()).getColor());
        marquee.setText("文字");
        // In that mode the starting offset equals the width of the default display.
        assertEquals(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth(), marquee.scrollOffset);

        ImageTextView imageText = new ImageTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itv_icon, "@mipmap/aa_fby_fby").addAttribute(R.attr.itv_iconPosition, "bottom")
                .addAttribute(R.attr.itv_iconWidth, "20px").addAttribute(R.attr.itv_iconHeight, "30px").build());
        // Compound drawables come in the order left, top, right, bottom, so a bottom icon sits at
        // index 3 and the left slot stays null.
        Drawable[] icons = imageText.getCompoundDrawables();
        assertNull(icons[0]);
        // The px width and height attributes fix the icon's intrinsic size whatever the source
        // image measures.
        assertEquals(20, icons[3].getIntrinsicWidth());
        assertEquals(30, icons[3].getIntrinsicHeight());

        MediumBoldTextView bold = new MediumBoldTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mbtv_strokeWidth, "3.5").build());
        bold.draw(new Canvas());
        // The stroke width is read after a draw, the point by which the view has applied it to its
        // paint.
        assertEquals(3.5f, bold.getPaint().getStrokeWidth(), 0.001f);
    }
}
