/*
 * Drives the app's start-up under Robolectric with native graphics and records what each screen
 * shows. run builds LauncherActivity, takes any dialog it raised and passes both to show. It then
 * clicks the 同意 text in that dialog and, if the launcher started another activity, builds that
 * activity from the recorded intent and shows it too. show lays the window out at a fixed 1080 by
 * 1920, prints the visible texts and draws into a bitmap that is saved as a PNG. A showing dialog
 * is laid out at 90% width, printed, and drawn centred over a half-black dim. printTexts and click
 * both walk the view tree depth first.
 */
package com.fentavel.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavel.tools.ui.mime.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a phone would, from LauncherActivity: prints the texts on each screen and
 * writes a PNG of it into the folder given by -Dscreen.dir (default target/screens). On a first
 * start it shows the consent dialog, presses 同意 and goes on to the main screen.
 * Run: mvn -q test -Dtest=ScreenRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenRun {

    @Test
    public void run() throws IOException {
        // mkdirs returning false, for example because the folder already exists, is ignored; if
        // the folder truly could not be made, the PNG write below fails with an IOException.
        File dir = new File(System.getProperty("screen.dir", "target/screens"));
        dir.mkdirs();
        // setup runs create, start and resume, so a dialog raised during start-up is already
        // recorded when getLatestDialog is read; it is null when none was shown.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The first screen is captured before any click, so its PNG shows the dialog over the
        // launcher.
        show("LauncherActivity", launcher, consent, new File(dir, "1-launcher.png"));
        // isShowing guards against a dialog that exists but was dismissed, so the search below
        // only runs on a window that is on screen.
        if (consent != null && consent.isShowing()) {
            click(consent.getWindow().getDecorView(), "同意");
            // Idling runs what the click posted, so any activity it starts is recorded before
            // getNextStartedActivity is read.
            ShadowLooper.idleMainLooper();
        }
        // getNextStartedActivity consumes the recorded intent; null means nothing was started and
        // no second PNG is written.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next != null) {
            // Passing the intent lets the new activity see its extras as it would on a device.
            Activity main = Robolectric.buildActivity(classOf(next), next).setup().get();
            ShadowLooper.idleMainLooper();
            show(main.getClass().getSimpleName(), main, null, new File(dir, "2-main.png"));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(String name, Activity activity, Dialog dialog, File png) throws IOException {
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        // The same 1080 by 1920 box is hard-coded in printTexts to decide what is on screen, so
        // both must change together.
        int width = 1080;
        int height = 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Layout has to come before printTexts and draw: until measured, sizes are zero, and
        // printTexts drops zero-width views.
        layout(root, width, height);
        printTexts(root);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            View dialogRoot = dialog.getWindow().getDecorView();
            // 9/10 of 1080 gives 972 px wide; passing UNSPECIFIED lets the dialog take whatever
            // height its content needs.
            layout(dialogRoot, width * 9 / 10, View.MeasureSpec.UNSPECIFIED);
            printTexts(dialogRoot);
            // Alpha 0x80 black over the drawn activity imitates the dim behind a dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            // width/20 = 54 px, which leaves equal 54 px margins beside the 972 px dialog; a 600
            // px tall dialog starts at (1920 - 600) / 2 = 660.
            canvas.translate(width / 20f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // PNG is lossless, so the quality argument has no effect; try-with-resources closes the
        // stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + png.getPath());
    }

    /**
     * Width is always exact. Height is exact unless it equals MeasureSpec.UNSPECIFIED, which is 0,
     * so a height of 0 also lets the view size itself. The view is then placed at the origin with
     * its measured size.
     */
    private static void layout(View view, int width, int height) {
        int heightSpec = height == View.MeasureSpec.UNSPECIFIED
                ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static void printTexts(View view) {
        // Only what lies on the screen: pager pages kept off to the side are left out.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A hidden, zero-width or off-box view is dropped together with its whole subtree. For
        // example, a page whose left edge is at x = 1080 fails Rect.intersects, because 1080 <
        // 1080 is false.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0
                || !Rect.intersects(new Rect(0, 0, 1080, 1920), new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()))) {
            return;
        }
        // Empty texts print nothing; an EditText counts as a TextView, so typed input is printed,
        // but its hint is not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Searches depth first for the first TextView whose text equals the string; contentEquals
     * compares the CharSequence, so styled text matches too. It returns performClick's result,
     * which is true only when a click listener ran. A false result lets the search go on to later
     * matches. run ignores the return value.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
