/*
 * Tests the marquee editor and the marquee screen it launches, replacing the real drawing surface
 * with a holder that records every canvas locked on it. The editor test fills in the form, picks
 * colours through the popup picker and checks the intent extras, then feeds the recorded surface
 * to the marquee and reads drawn text, colour, size and position back from the canvas shadows. In
 * the scrolling case drawing runs off the test thread, so frame counts are polled with real sleeps
 * and kept in a thread-safe list.
 */
package com.fentavel.tools.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.fentavel.tools.widget.marquee.MarqueeView;
import com.wyjw.dashizhiyiban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MarqueeTest {

    /** A surface whose frames are recorded canvases. */
    private static class Surface extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * Copy-on-write because frames are added by the drawing side while the test reads the
         * size.
         */
        final List<Canvas> frames = new CopyOnWriteArrayList<>();

        @Override
        public Canvas lockCanvas() {
            // Each frame gets its own 480×200 bitmap, the size later passed to surfaceChanged.
            Canvas canvas = new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888));
            frames.add(canvas);
            return canvas;
        }

        ShadowCanvas.TextHistoryEvent text(int frame) {
            // Returns the first text drawn on that frame, through the legacy canvas shadow that
            // records text events.
            return ((ShadowLegacyCanvas) Shadow.extract(frames.get(frame))).getDrawnTextEvent(0);
        }
    }

    /** Picks a colour on the open picker: a touch at the wheel's rim, left or right of its centre. */
    private static int pick(MarqueeEditActivity editor, int ringId, boolean right) {
        editor.findViewById(ringId).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        View picker = popup.getContentView().findViewById(R.id.colorPickerView);
        // The wheel's height is the smaller of the view width and 280 dp, so its centre line lies
        // at half that; touching at x 0 or at the full width lands on the rim.
        float cy = Math.min(picker.getWidth(), 280 * picker.getResources().getDisplayMetrics().density) / 2;
        float x = right ? picker.getWidth() : 0;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, cy, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, cy, 0));
        popup.getContentView().findViewById(R.id.ok).performClick();
        assertFalse(popup.isShowing());
        // The returned colour is what the test expects at that side of the wheel; the intent
        // extras below are checked against it.
        return right ? 0xFFFF0000 : 0xFF00FFFF;
    }

    @Test
    public void editorHandsTheTextSizeSpeedAndPickedColoursToAScrollingMarquee() throws Exception {
        MarqueeEditActivity editor = Robolectric.setupActivity(MarqueeEditActivity.class);
        editor.findViewById(R.id.btn_show).performClick();
        // With no content the editor only toasts and starts nothing.
        assertEquals("请输入弹幕内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        ((EditText) editor.findViewById(R.id.et_content)).setText("你好弹幕");
        ((SeekBar) editor.findViewById(R.id.seek_bar)).setProgress(30);
        ((SeekBar) editor.findViewById(R.id.seek_bar_speed)).setProgress(80);
        // The labels follow the seek bars directly.
        assertEquals("30", ((TextView) editor.findViewById(R.id.tv_size)).getText().toString());
        assertEquals("80", ((TextView) editor.findViewById(R.id.tv_speed)).getText().toString());
        int textColor = pick(editor, R.id.text_color, true);
        int bgColor = pick(editor, R.id.bg_color, false);
        editor.findViewById(R.id.btn_show).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(MarqueeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(textColor, intent.getIntExtra("textColor", 0));
        assertEquals(bgColor, intent.getIntExtra("bgColor", 0));
        assertEquals(80, intent.getIntExtra("speed", 0));

        // The marquee is built from the very intent the editor produced.
        ActivityController<MarqueeActivity> controller = Robolectric.buildActivity(MarqueeActivity.class, intent).setup();
        MarqueeView marquee = controller.get().findViewById(R.id.marquee_view);
        assertEquals(bgColor, ((ColorDrawable) marquee.getBackground()).getColor());
        Surface surface = new Surface();
        marquee.surfaceCreated(surface);
        controller.get().surfaceCreated(surface);
        // Offset before scrolling begins; it must differ once frames have been drawn.
        int start = marquee.scrollOffset;
        long deadline = SystemClock.uptimeMillis() + 5000;
        // Waits up to 5 s of real time for three frames.
        while (surface.frames.size() < 3 && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The surface goes and comes back; a new start scrolls again.
        marquee.surfaceDestroyed(surface);
        Thread.sleep(500);
        marquee.surfaceChanged(surface, 0, 480, 200);
        int frames = surface.frames.size();
        // After the surface returns, startScroll must resume drawing: the loop waits up to 250 ×
        // 20 ms = 5 s for the frame count to grow.
        marquee.startScroll();
        for (int i = 0; i < 250 && surface.frames.size() == frames; i++) {
            Thread.sleep(20);
        }
        controller.destroy();
        assertTrue(surface.frames.size() > frames);
        assertNotEquals(start, marquee.scrollOffset);
        ShadowCanvas.TextHistoryEvent first = surface.text(0);
        ShadowCanvas.TextHistoryEvent second = surface.text(1);
        assertEquals("你好弹幕", first.text);
        assertEquals(textColor, first.paint.getColor());
        // The seek value 30 ends up as a paint size of 60 dp.
        assertEquals(SizeUtils.dp2px(60), first.paint.getTextSize(), 0.01f);
        // Scrolling moves the text left between the first two frames.
        assertTrue(second.x < first.x);
    }

    @Test
    public void withoutScrollTheTextStandsStillInTheMiddle() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MarqueeActivity.class)
                .putExtra("content", "静止").putExtra("textSize", 90).putExtra("speed", 50)
                .putExtra("textColor", 0xFF112233).putExtra("bgColor", 0xFF445566).putExtra("isScroll", false);
        ActivityController<MarqueeActivity> controller = Robolectric.buildActivity(MarqueeActivity.class, intent).setup();
        MarqueeView marquee = controller.get().findViewById(R.id.marquee_view);
        // before the surface exists nothing is drawn
        marquee.drawStaticText();
        // Time passes with no surface, so no frame may be recorded here.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Surface surface = new Surface();
        marquee.surfaceCreated(surface);
        controller.get().surfaceCreated(surface);
        // With scrolling off, 1.5 s after the surface appears exactly one frame has been drawn.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(1, surface.frames.size());
        ShadowCanvas.TextHistoryEvent text = surface.text(0);
        assertEquals("静止", text.text);
        assertEquals(0xFF112233, text.paint.getColor());
        // Robolectric measures a character as 1 px: 2 characters centred on 480
        assertEquals(239f, text.x, 0.01f);
    }
}
