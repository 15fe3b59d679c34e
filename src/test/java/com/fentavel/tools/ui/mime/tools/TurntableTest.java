/*
 * Runs the turntable screen and its edit screen together, checking validation, storage through
 * DaoManager, the spin and the picker dialog. The main screen starts the edit screen for a result;
 * the helpers record that request, build the edit activity from the same intent and, on save, hand
 * the edit result back to the main screen, as the platform would. Stored turntables keep their
 * items as one string, with each item followed by a comma. Delayed work such as the spin and
 * RecyclerView layout only happens when the main looper clock is advanced.
 */
package com.fentavel.tools.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fentavel.tools.entity.TurntableEntity;
import com.fentavel.tools.greendao.DaoManager;
import com.wyjw.dashizhiyiban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TurntableTest {
    /**
     * The intent the main screen started for a result; save must pass the same one back so the
     * main screen matches the result to its request.
     */
    private Intent request;

    @Before
    public void resetDao() throws Exception {
        // DaoManager keeps its first context and database; each test has a fresh app.
        java.lang.reflect.Field f = DaoManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms and runs whatever falls due, such as delayed spin
        // steps or a pending layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity edit, int row, String name) {
        RecyclerView rv = edit.findViewById(R.id.rv_item);
        // Row views exist only after the RecyclerView has laid out, and
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out yet.
        idle(300);
        ((EditText) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_title)).setText(name);
    }

    /** Starts the edit screen the way the turntable screen asked for it. */
    private Activity edit(TurntableActivity main, int buttonId) {
        main.findViewById(buttonId).performClick();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Building the edit activity from the recorded intent gives it the same extras the main
        // screen set, such as which turntable to edit.
        return Robolectric.buildActivity(TurntableEditActivity.class, request).setup().get();
    }

    /** Saves the edit screen and hands its result back to the turntable screen. */
    private void save(TurntableActivity main, Activity edit) {
        edit.findViewById(R.id.iv_title_right).performClick();
        // A successful save finishes the edit screen with RESULT_OK; validation failures keep it
        // open.
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Running posted tasks lets the main screen show its toast and reload before the test
        // reads it.
        idle(0);
    }

    @Test
    public void createPickAndSpin() {
        TurntableActivity main = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        View luck = main.findViewById(R.id.luck_view);
        // With no turntables stored, the spin view is hidden.
        assertEquals(View.INVISIBLE, luck.getVisibility());

        Activity edit = edit(main, R.id.iv_add);
        assertEquals("创建新转盘", text(edit, R.id.tv_title));
        // Saving with an empty name is refused with a toast first, before the items are checked.
        edit.findViewById(R.id.iv_title_right).performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_title)).setText("午饭");
        edit.findViewById(R.id.iv_title_right).performClick();
        // A name with no filled items is refused with a second toast, and the screen stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        List<String> labels = Arrays.asList("面条", "米饭", "饺子");
        for (int i = 0; i < 3; i++) {
            // Row 0 already exists when the screen opens; each further row is added with the add
            // button before it is typed into.
            if (i > 0) edit.findViewById(R.id.btn_add).performClick();
            type(edit, i, labels.get(i));
        }
        save(main, edit);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        List<TurntableEntity> stored = DaoManager.getInstance(main).getTurntableEntities();
        assertEquals(1, stored.size());
        // Three items give three labels, each with a trailing comma, so the string ends in a
        // comma.
        assertEquals("面条,米饭,饺子,", stored.get(0).getContent());
        assertEquals("午饭", text(main, R.id.tv_content));
        // Saving the first turntable makes the main screen show its title and reveal the spin
        // view.
        assertEquals(View.VISIBLE, luck.getVisibility());

        // A spin is stopped 3 s after the press and comes to rest on one of the three slices.
        luck.performClick();
        View result = main.findViewById(R.id.ll_result);
        assertEquals(View.INVISIBLE, result.getVisibility());
        // Ten seconds of looper time comfortably covers the three-second stop and the slowing
        // down, after which the result appears.
        idle(10000);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertTrue(labels.contains(text(main, R.id.tv_result)));

        // The list dialog picks another stored turntable.
        DaoManager.getInstance(main).insertTurntableEntity(new TurntableEntity("晚饭", "粥,面,"));
        main.findViewById(R.id.tv_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv);
        // The dialog's list needs a layout pass before its rows can be found.
        idle(100);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Newest first: the new one is the first row.
        TextView first = (TextView) rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晚饭", first.getText().toString());
        first.performClick();
        // Picking a row closes the dialog, switches the main screen to that turntable and hides
        // the previous spin's result.
        assertFalse(dialog.isShowing());
        assertEquals("晚饭", text(main, R.id.tv_content));
        assertEquals(View.INVISIBLE, result.getVisibility());
    }

    @Test
    public void editChangesTheStoredTurntable() {
        // Two stored items; the edit screen adds one blank row after them, giving three rows.
        TurntableEntity breakfast = new TurntableEntity("早餐", "包子,豆浆,");
        // The turntable is stored before the main screen starts, so the screen shows it on its
        // first load.
        DaoManager.getInstance(ApplicationProvider.getApplicationContext()).insertTurntableEntity(breakfast);
        TurntableActivity main = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        assertEquals("早餐", text(main, R.id.tv_content));

        Activity edit = edit(main, R.id.iv_edit);
        assertEquals("编辑转盘", text(edit, R.id.tv_title));
        assertEquals("早餐", text(edit, R.id.et_title));
        RecyclerView rv = edit.findViewById(R.id.rv_item);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The blank last row is reused rather than a new one added.
        edit.findViewById(R.id.btn_add).performClick();
        // The add button does nothing while the last row is still blank, so the count stays at
        // three.
        assertEquals(3, rv.getAdapter().getItemCount());
        ((EditText) edit.findViewById(R.id.et_title)).setText("早饭");
        // Row 1 replaces an existing item and row 2 fills the blank one.
        type(edit, 1, "油条");
        type(edit, 2, "粥");
        save(main, edit);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        List<TurntableEntity> stored = DaoManager.getInstance(main).getTurntableEntities();
        assertEquals(1, stored.size());
        // Saving an edit updates the same row, so the id is kept and no second turntable is
        // created.
        assertEquals(breakfast.getId(), stored.get(0).getId());
        assertEquals("早饭", stored.get(0).getTitle());
        assertEquals("包子,油条,粥,", stored.get(0).getContent());
        assertEquals("早饭", text(main, R.id.tv_content));
    }
}
