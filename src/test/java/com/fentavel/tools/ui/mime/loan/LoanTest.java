/*
 * Drives the loan tab's three calculators from form to results. setUp hosts TwoMainFragment in a
 * bare AppCompatActivity with the app theme, and makes RxJava's io scheduler run work on the
 * calling thread so results are ready once the main looper is idled; tearDown undoes that. Each
 * test takes a form page from the tab's ViewPager2 and works its popups and date dialog through
 * choose, pickDate and pickMonth. result then clicks calculate, builds the started results
 * activity from its intent, and the figures and per-year schedule are read from its views and
 * LoanAdapter. Expected date strings are built from today, since the picker opens on the current
 * date.
 */
package com.fentavel.tools.ui.mime.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fentavel.tools.entity.LoanEntity;
import com.fentavel.tools.ui.adapter.LoanAdapter;
import com.fentavel.tools.ui.mime.main.fra.TwoMainFragment;
import com.wyjw.dashizhiyiban.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The loan tab: each calculator from its form to the results screen. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    /**
     * Kept so the recreate test can rebuild the same host.
     */
    private ActivityController<AppCompatActivity> controller;
    /**
     * Replaced after recreate; page and result always read this field, so they see the live
     * activity.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Trampoline runs io work synchronously on the calling thread, so nothing is still running
        // in the background when a test asserts.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The loan tab hosted as MainActivity hosts it.
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because setup creates the window and inflates with
        // whatever theme is current.
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
        // commitNow adds the fragment synchronously, so its views exist before the first idle.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TwoMainFragment.newInstance()).commitNow();
        idle();
    }

    @After
    public void tearDown() {
        // Removes the trampoline handler so it does not leak into other tests in the same process.
        RxJavaPlugins.reset();
    }

    @Test
    public void commercialLoanEqualInstalment() {
        View page = page(0);
        click(page, R.id.btn_math);
        // With no amount, calculate only toasts; the date is checked after the amount.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_money)).setText("100");
        click(page, R.id.btn_math);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        // The picker opens on today; then the month wheel turned to December.
        pickDate(page);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(page, R.id.tv_rq));
        pickMonth(page, 11);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(new SimpleDateFormat("yyyy年12月dd日").format(new Date()), text(page, R.id.tv_rq));

        Activity show = result(page, LoanShowActivity.class);
        // These figures fit 100 read as 1 000 000 at 4.9 % a year over 360 equal payments: 5307.27
        // a month, 360 × 5307.27 ≈ 1910616.19 in total.
        assertEquals(5307.27, number(show, R.id.tv_myxh), 0.01);
        assertEquals(910616.19, number(show, R.id.tv_lx), 0.01);
        assertEquals(1910616.19, number(show, R.id.tv_ze), 0.01);
        List<LoanEntity> rows = rows(show);
        // December alone, whole years, then the 30th year after up to November.
        assertSchedule(rows, 31, 360, 1910616.19);
        assertEquals(year, rows.get(0).getHk_year());
        assertEquals(5307.27, rows.get(0).getTotalMoney(), 0.01);
        assertEquals(year + 30, rows.get(30).getHk_year());
        assertEquals(11, rows.get(30).getList().size());
        // Twelve payments rounded to cents can be off by up to 12 × 0.005 = 0.06, hence the 0.1
        // tolerance.
        assertEquals(12 * 5307.27, rows.get(1).getTotalMoney(), 0.1);
        // getChildAt(0) is the first laid-out row, so this needs the RecyclerView to have been
        // laid out by setup and idle.
        View first = ((RecyclerView) show.findViewById(R.id.ry)).getChildAt(0);
        assertEquals(year + "年", text(first, R.id.loan_tv_year));
        // 4083.33 is the first month's interest: 1 000 000 × 0.049 / 12.
        assertEquals("12月  月供 5307.27  利息 4083.33", text(first, R.id.loan_tv_months));
    }

    @Test
    public void providentLoanEqualPrincipal() {
        View page = page(1);
        // The provident fund page opens at the 3.25 % base rate.
        assertEquals("基准利率(3.25%)", text(page, R.id.tv_lr));
        choose(page, R.id.ll_hkfs, "等额本金(每月递减还款)");
        assertEquals("等额本金(每月递减还款)", text(page, R.id.tv_fs));
        choose(page, R.id.ll_fkns, "20");
        assertEquals("20年 (240个月)", text(page, R.id.tv_ns));
        ((EditText) page.findViewById(R.id.et_money)).setText("12");
        pickMonth(page, 6);
        assertEquals(new SimpleDateFormat("yyyy年07月dd日").format(new Date()), text(page, R.id.tv_rq));

        // 120000 over 240 months: 500 principal a month, plus 3.25 % a year on what is left.
        Activity show = result(page, LoanShowActivity.class);
        assertEquals(825.0, number(show, R.id.tv_myxh), 0.001);
        // Equal-principal interest sums to 325 × (240 + 1) / 2 = 39162.5, where 325 = 120000 ×
        // 0.0325 / 12; the principal makes the total 159162.5.
        assertEquals(39162.5, number(show, R.id.tv_lx), 0.001);
        List<LoanEntity> rows = rows(show);
        // From July: half a year, 19 whole years, then the last half year.
        assertSchedule(rows, 21, 240, 159162.5);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), rows.get(0).getHk_year());
        // The last row holds January to June, the six months left after the July start.
        assertEquals(6, rows.get(20).getList().size());
        // Each year holds its principal shares as well as its interest.
        double interest = 0;
        for (int i = 0; i < 6; i++) {
            // The first row covers July to December, so months 0 to 5 of the loan, each charging
            // interest on the principal still owed.
            interest += (120000 - 500.0 * i) * 0.0325 / 12;
        }
        // 3000 is six monthly principal shares of 500.
        assertEquals(3000 + interest, rows.get(0).getTotalMoney(), 0.001);
        assertEquals(interest, rows.get(0).getInterest(), 0.001);
    }

    @Test
    public void combinedLoanSumsBothParts() {
        View page = page(2);
        ((EditText) page.findViewById(R.id.et_money)).setText("50");
        // Filling only the commercial amount still toasts, so the combined page needs both
        // amounts.
        click(page, R.id.btn_math);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_money2)).setText("50");
        pickMonth(page, 6);

        // 50 万元 commercial at 4.9 % and 50 万元 provident fund at 3.25 %, 30 years.
        Activity show = result(page, LoanShow2Activity.class);
        // Each half-million part repays about half the 1 000 000 commercial payment: 5307.27 / 2 ≈
        // 2653.63.
        assertEquals(2653.63, number(show, R.id.tv_myxh), 0.01);
        assertEquals(2176.03, number(show, R.id.tv_myxh2), 0.01);
        double total = number(show, R.id.tv_ze);
        double total2 = number(show, R.id.tv_ze2);
        assertEquals(955308.10, total, 0.01);
        assertEquals(783371.37, total2, 0.01);
        assertEquals(total + total2, number(show, R.id.tv_sum_ze), 0.01);
        List<LoanEntity> rows = rows(show);
        // From July: half a year, 29 whole years, then the last half year.
        assertSchedule(rows, 31, 360, total + total2);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), rows.get(0).getHk_year());
        assertEquals(6, rows.get(0).getList().size());
        // Each whole-year row holds twelve payments of both parts.
        assertEquals(12 * (2653.63 + 2176.03), rows.get(1).getTotalMoney(), 0.1);

        // Equal principal from July as well.
        choose(page, R.id.ll_hkfs, "等额本金(每月递减还款)");
        // The amounts and date already on the page are reused; result reads the new intent started
        // by this second calculation.
        show = result(page, LoanShow2Activity.class);
        assertSchedule(rows(show), 31, 360, number(show, R.id.tv_ze) + number(show, R.id.tv_ze2));
    }

    @Test
    public void loanPagesComeBackWhenTheSystemRecreatesTheScreen() {
        page(1);
        // recreate destroys and rebuilds the host; the fragment manager restores the loan tab, so
        // the pager and its pages must come back without setUp running again.
        host = controller.recreate().get();
        idle();
        assertEquals("基准利率(3.25%)", text(page(1), R.id.tv_lr));
    }

    /** The rows, each of whole or partial years, add up to the total repaid. */
    private static void assertSchedule(List<LoanEntity> rows, int size, int months, double total) {
        assertEquals(size, rows.size());
        double sum = 0;
        int count = 0;
        for (LoanEntity row : rows) {
            sum += row.getTotalMoney();
            count += row.getList().size();
        }
        assertEquals(months, count);
        // Per-row totals are summed from rounded figures, hence 0.05 of slack.
        assertEquals(total, sum, 0.05);
    }

    private View page(int position) {
        ViewPager2 pager = host.findViewById(R.id.viewpager);
        // Relies on createFragment handing back a fragment that is already attached with a view; a
        // fresh instance would have none and fail the assertNotNull.
        Fragment fragment = ((FragmentStateAdapter) pager.getAdapter()).createFragment(position);
        assertNotNull(fragment.getView());
        return fragment.requireView();
    }

    private void choose(View page, int row, String option) {
        click(page, row);
        // The option list is read from the latest popup window the row's click opened.
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The row, not its text, takes the touch.
        ((View) withText(list, option).getParent()).performClick();
        idle();
    }

    private void pickDate(View page) {
        click(page, R.id.ll_fkrq);
        // Confirming unchanged keeps the picker's starting date, which is today.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
    }

    /** Opens the picker on today and turns its month wheel to the given month (0 for January). */
    private void pickMonth(View page, int value) {
        click(page, R.id.ll_fkrq);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Assumes a fixed layout: the 确定 button's grandparent's second child holds the wheels, and
        // the month wheel is its second child. A layout change breaks this cast.
        NumberPicker month = (NumberPicker) ((ViewGroup) ((ViewGroup) ((ViewGroup) withText(dialog, "确定")
                .getParent()).getParent()).getChildAt(1)).getChildAt(1);
        ((NumberPicker.OnValueChangeListener) ReflectionHelpers.getField(month, "mOnValueChangeListener"))
                .onValueChange(month, month.getValue(), value);
        withText(dialog, "确定").performClick();
        idle();
    }

    private Activity result(View page, Class<? extends Activity> screen) {
        click(page, R.id.btn_math);
        // getNextStartedActivity consumes the intent, so each call to result reads only the
        // activity started by its own click.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity show = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return show;
    }

    private static List<LoanEntity> rows(Activity show) {
        RecyclerView ry = show.findViewById(R.id.ry);
        // The schedule rows are read from the adapter's data rather than from the views, so rows
        // scrolled off screen still count.
        return ((LoanAdapter) ry.getAdapter()).getData();
    }

    private static double number(Activity show, int id) {
        // parseDouble throws if the view's text holds anything beyond a number, such as a unit.
        return Double.parseDouble(text(show.getWindow().getDecorView(), id));
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task due on the main looper, including work posted by the trampoline-run Rx
        // chains.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
