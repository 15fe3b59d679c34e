/*
 * Drives the profile screen under Robolectric: start builds and idles the activity, open clicks a
 * view and returns whatever activity that click launched, and pressInConfirm answers the latest
 * confirmation dialog. The single test runs cache clearing, the persisted switch, the linked pages
 * and the back button in that order on one activity.
 */
package com.fentavel.tools.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.wyjw.dashizhiyiban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Idling after setup lets work the activity posted while starting, such as the cache size
     * text, finish before the caller reads views.
     */
    private static MineActivity start() {
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns the next intent recorded by the shadow, or null when the click started nothing;
     * callers that only open a dialog ignore the result.
     */
    private static Intent open(MineActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Acts on whichever dialog was shown last, so it must follow the click that opened the
     * confirmation.
     */
    private static void pressInConfirm(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void minePageShowsAndClearsCacheKeepsSwitchAndOpensPages() throws Exception {
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "c.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 12 * 1024 = 12288 bytes, which the screen is expected to show as 12.0KB.
            out.write(new byte[12 * 1024]);
        }
        MineActivity activity = start();
        TextView cache = activity.findViewById(R.id.tv_cache);
        assertEquals("12.0KB", cache.getText().toString());

        open(activity, R.id.ll_mine_clear);
        // Cancelling leaves both the file and the shown size untouched; only the positive button
        // deletes.
        pressInConfirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cached.exists());
        assertEquals("12.0KB", cache.getText().toString());
        open(activity, R.id.ll_mine_clear);
        pressInConfirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        assertEquals("0KB", cache.getText().toString());

        Switch personalised = activity.findViewById(R.id.st_gxh);
        boolean was = personalised.isChecked();
        personalised.performClick();
        // A second, fresh activity must read the flipped state back, so the switch value outlives
        // the first instance.
        assertEquals(!was, ((Switch) start().findViewById(R.id.st_gxh)).isChecked());

        assertEquals(FeedbackActivity.class.getName(), open(activity, R.id.ll_mine_message).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), open(activity, R.id.ll_mine_about_us).getComponent().getClassName());
        Intent privacy = open(activity, R.id.ll_mine_yinsi);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("agreement", open(activity, R.id.ll_mine_tiaokuan).getStringExtra("type"));

        // Back starts nothing and only finishes the activity.
        assertNull(open(activity, R.id.iv_back));
        assertTrue(activity.isFinishing());
    }
}
