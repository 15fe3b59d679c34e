/*
 * Shows the summary figures and month-by-month schedule for one loan, using the values
 * HouseLoanFragment puts into the intent extras. initView reads the extras, computes a first-month
 * figure for LoanAdapter and sets up the RecyclerView. onResume computes interest, total and
 * monthly payment with RateUtils, writes them to the text views and asks the presenter for the
 * rows. showList is the LoanView callback that takes those rows. In both methods the type extra
 * picks between the equal-installment branch and the other branch, and onResume relies on type and
 * rateUtils having been set by initView.
 */
package com.fentavel.tools.ui.mime.loan;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentavel.tools.databinding.ActivityLoanShowBinding;
import com.fentavel.tools.entity.LoanEntity;
import com.fentavel.tools.ui.adapter.LoanAdapter;
import com.fentavel.tools.utils.RateUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.wyjw.dashizhiyiban.R;

import java.util.ArrayList;
import java.util.List;

public class LoanShowActivity extends BaseActivity<ActivityLoanShowBinding, LoanPresenter> implements LoanView {

    /**
     * Must be present, because initView and onResume both call equals on it.
     */
    private String type;
    private int year;
    private int month;
    private double loanAmount;
    private double mStrikeRate;
    private Integer montyTotal;
    private RateUtils rateUtils;
    private LoanAdapter adapter;
    private List<LoanEntity> list;

    @Override
    public void initView() {
        createPresenter(new LoanPresenterImpl(this));
        type = getIntent().getStringExtra("type");
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        // The "monthlyPayment" key carries the loan amount typed into the form, not a payment.
        loanAmount = getIntent().getDoubleExtra("monthlyPayment", 0);
        mStrikeRate = getIntent().getDoubleExtra("mStrikeRate", 0);
        // Defaults to 0. In the else branch that makes the double division give Infinity or NaN
        // rather than throw.
        montyTotal = getIntent().getIntExtra("montyTotal", 0);
        rateUtils = new RateUtils();
        double firstMont = 0;
        list = new ArrayList<>();
        // The same literal is the fragments' default way, so a form left untouched lands here.
        if (type.equals("等额本息(每月等额还款)")) {
            firstMont = rateUtils.perDEBXMonthMoney(loanAmount, mStrikeRate, montyTotal);
            adapter = new LoanAdapter(mContext, list, R.layout.item_loan, firstMont, type);
        } else {
            // 等额本金：每月应还本金（金额单位为万元）
            firstMont = (loanAmount *10000/montyTotal);
            adapter = new LoanAdapter(mContext, list, R.layout.item_loan, firstMont, type);

        }

        // The adapter holds the list created above, which stays empty until showList fills it.
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(10));
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_loan_show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        double monthMoney = 0;
        double total = 0;
        double zlx = 0;
        if (type.equals("等额本息(每月等额还款)")) {
            monthMoney = rateUtils.perDEBXMonthMoney(loanAmount, mStrikeRate, montyTotal);
            total = rateUtils.perDEBXTotal(loanAmount, mStrikeRate, montyTotal);
            zlx = rateUtils.perDEBXZLX(loanAmount, mStrikeRate, montyTotal);
            // Whichever branch runs, the presenter gets the same five values, including the start
            // year and month.
            presenter.loadEqualPayment(loanAmount, mStrikeRate, montyTotal, year, month);
        } else {
            monthMoney = rateUtils.perDHBJMonthMoney(loanAmount, mStrikeRate, montyTotal, 0);
            total = rateUtils.perDHBJTotal(loanAmount, mStrikeRate, montyTotal);
            zlx = rateUtils.perDHBJZLX(loanAmount, mStrikeRate, montyTotal);
            presenter.loadEqualPrincipal(loanAmount, mStrikeRate, montyTotal, year, month);
        }
        // The doubles are shown through plain string concatenation with no rounding, so they keep
        // Java's default double text.
        binding.tvLx.setText(zlx + "");
        binding.tvZe.setText(total + "");
        binding.tvMyxh.setText(monthMoney + "");

    }

    @Override
    public void showList(List<LoanEntity> entities) {
        // A null result leaves the current rows in place, but the loading dialog is still hidden.
        if (entities != null) {
            list.clear();
            list.addAll(entities);
            // The field list and the adapter each receive the new rows.
            adapter.addAllAndClear(entities);
        }
        hideLoading();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
