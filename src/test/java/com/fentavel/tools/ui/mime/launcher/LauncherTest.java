/*
 * Checks the launcher's first-start consent flow. Each test builds LauncherActivity, reads the
 * dialog it raised through ShadowDialog, and presses texts inside it with press. press finds the
 * TextView by exact text through findText, then idles the main looper so posted work finishes
 * before the asserts. The first test follows both link texts, which start
 * UserPrivacyOrAgreementActivity with a type extra. It then agrees, which stores consent, starts
 * MainActivity and finishes the launcher, and launches once more to see the dialog skipped. The
 * second test covers pressing 不同意.
 */
package com.fentavel.tools.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fentavel.tools.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.prefs.PrivacyPreferences;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Returns the first match in depth-first child order, or null. Comparing toString means styled
     * text matches on its characters alone.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void press(Dialog dialog, String text) {
        // If no view carries the text, findText returns null and this line throws
        // NullPointerException, so a missing label fails the test here.
        findText(dialog.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstStartAsksConsentThenAgreeOpensMainAndLaterStartsSkipTheDialog() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // getLatestDialog is global, so this relies on the launcher's dialog being the last one
        // shown in the test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog);
        assertTrue(dialog.isShowing());
        // Nothing may start before the user answers the dialog.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        press(dialog, "《隐私政策》");
        // Each getNextStartedActivity consumes one intent, so each later read sees only what the
        // following press started.
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        press(dialog, "《用户协议》");
        assertEquals("agreement", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));

        press(dialog, "同意");
        assertTrue(PrivacyPreferences.isAgreed(ApplicationProvider.getApplicationContext()));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Without the reset, getLatestDialog would still return the first launcher's dialog and
        // the null check below would fail.
        ShadowDialog.reset();
        // The consent stored by the agree press persists within this test, which is why this
        // second launch goes straight to MainActivity.
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeExitsWithoutStoringConsent() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        press(ShadowDialog.getLatestDialog(), "不同意");
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Refusing must leave consent unstored, so the next start asks again.
        assertFalse(PrivacyPreferences.isAgreed(ApplicationProvider.getApplicationContext()));
    }
}
