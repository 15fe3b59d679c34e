/*
 * Exercises widgets built directly in code: gauges that must draw and format their value, an image
 * view that rescales each new bitmap to its size, an icon holder that turns a shape drawable into
 * a sized icon, and the marquee's animator lifecycle. The layout helper gives each view an exact
 * size at the origin before anything size-dependent is checked.
 */
package com.fentavel.tools.widget;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fentavel.tools.R;
import com.fentavel.tools.widget.marquee.HorizontalMarqueeView;
import com.fentavel.tools.widget.view.DecibelView;
import com.fentavel.tools.widget.view.FullScreenImageView;
import com.fentavel.tools.widget.view.ImageTextView;
import com.fentavel.tools.widget.view.PlateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;


/** The widgets that no screen of the jobs holds, as a layout or code would use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void gaugesMadeInCodeDrawAndShowTheirValue() {
        DecibelView decibel = new DecibelView(context);
        layout(decibel, 1080, 1600);
        decibel.setDb(52.4f);
        // The decibel gauge has no readable result; drawing it at a set value must simply complete
        // without an exception.
        decibel.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));

        PlateView plate = new PlateView(context);
        plate.setValue(80);
        // The plate prints the value with two decimals followed by the unit text.
        assertEquals("80.00分贝", ((TextView) plate.findViewById(com.wyjw.dashizhiyiban.R.id.value)).getText().toString());
    }

    @Test
    public void aNewFrameFillsTheLaidOutView() {
        FullScreenImageView frame = new FullScreenImageView(context);
        layout(frame, 540, 960);
        // The frame is laid out both before and after the bitmap is set, and the bitmap shown must
        // then match the laid-out 540 × 960, half the source in each direction.
        frame.setImageBitmap(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        layout(frame, 540, 960);
        Bitmap shown = ((BitmapDrawable) frame.getDrawable()).getBitmap();
        assertEquals(540, shown.getWidth());
        assertEquals(960, shown.getHeight());
    }

    @Test
    public void anIconThatIsNoBitmapIsDrawnIntoOne() {
        // A shape drawable is not a bitmap, yet it must still come out at the requested icon size
        // in the top slot, index 1.
        ImageTextView text = new ImageTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itv_icon, "@drawable/shape_bg_ebf3ff_round_25").addAttribute(R.attr.itv_iconPosition, "top")
                .addAttribute(R.attr.itv_iconWidth, "20px").addAttribute(R.attr.itv_iconHeight, "30px").build());
        Drawable top = text.getCompoundDrawables()[1];
        assertEquals(20, top.getIntrinsicWidth());
        assertEquals(30, top.getIntrinsicHeight());
    }

    private static int runningAnimators() {
        // Calls a static method of ValueAnimator through reflection to count the animators
        // currently running in the process.
        return ReflectionHelpers.callStaticMethod(ValueAnimator.class, "getCurrentAnimationsCount");
    }

    /** The looper is not idled here: Robolectric would run an animator to its end at once. */
    @Test
    public void theMarqueeRunsOneAnimatorOnTheWindowAndNoneOffIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        HorizontalMarqueeView marquee = new HorizontalMarqueeView(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(marquee);
        layout(marquee, 600, 100);
        // a new size starts a new animator in place of the old one
        layout(marquee, 400, 100);
        assertEquals(1, runningAnimators());

        // Detaching from the window stops the animator, and reattaching starts exactly one again.
        content.removeView(marquee);
        assertEquals(0, runningAnimators());
        content.addView(marquee);
        assertEquals(1, runningAnimators());
    }
}
