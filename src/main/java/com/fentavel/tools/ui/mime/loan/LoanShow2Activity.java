/*
 * Results screen for a loan split into two parts, each with its own amount and rate. initView
 * reads the parameters from the launching Intent, chooses equal payment or equal principal by
 * comparing the type string, builds the list adapter with a monthly figure and asks the presenter
 * for the matching combined schedule. The presenter answers through showList, which refills the
 * adapter and hides the loading dialog. onResume separately fills the per-part summaries and their
 * grand total from RateUtils.
 */
package com.fentavel.tools.ui.mime.loan;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentavel.tools.databinding.ActivityLoanShow2Binding;
import com.fentavel.tools.entity.LoanEntity;
import com.fentavel.tools.ui.adapter.LoanAdapter;
import com.fentavel.tools.utils.RateUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.wyjw.dashizhiyiban.R;

import java.util.ArrayList;
import java.util.List;

public class LoanShow2Activity extends BaseActivity<ActivityLoanShow2Binding, LoanPresenter> implements LoanView {

    private String type;
    private RateUtils rateUtils;
    private int year;
    private int month;
    /**
     * First part's amount, read from the monthlyPayment extra; the equal-principal figures scale
     * it by 10000.
     */
    private double loanAmount;
    /**
     * Second part's amount, paired with mStrikeRate_J.
     */
    private double loanAmount_J;
    private double mStrikeRate;
    private double mStrikeRate_J;
    /**
     * Instalment count shared by both parts; 0 when the extra is missing.
     */
    private Integer montyTotal;
    private List<LoanEntity> list;
    private LoanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_loan_show2);

    }

    @Override
    public void initView() {
        createPresenter(new LoanPresenterImpl(this));
        type = getIntent().getStringExtra("type");
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        loanAmount = getIntent().getDoubleExtra("monthlyPayment", 0);
        loanAmount_J = getIntent().getDoubleExtra("monthlyPayment_J", 0);
        mStrikeRate = getIntent().getDoubleExtra("mStrikeRate", 0);
        mStrikeRate_J = getIntent().getDoubleExtra("mStrikeRate_J", 0);
        montyTotal = getIntent().getIntExtra("montyTotal", 0);
        rateUtils = new RateUtils();
        list = new ArrayList<>();
        // Any type other than this exact string is treated as equal principal.
        if (type.equals("等额本息(每月等额还款)")) {
            // For equal payment the adapter gets the fixed monthly sum of both parts.
            double totalPrice = rateUtils.perDEBXMonthMoney(loanAmount, mStrikeRate, montyTotal) + rateUtils.perDEBXMonthMoney(loanAmount_J, mStrikeRate_J, montyTotal);
            adapter = new LoanAdapter(mContext, list, R.layout.item_loan, totalPrice, type);
            presenter.loadCombinedEqualPayment(loanAmount, loanAmount_J, mStrikeRate, mStrikeRate_J, montyTotal, year, month);
        } else {
            // For equal principal it gets both principal shares: for example, 50 and 30 over 240
            // instalments give 500000/240 + 300000/240 ≈ 3333.33.
            double totalPrice = loanAmount * 10000 / montyTotal + loanAmount_J * 10000 / montyTotal;
            adapter = new LoanAdapter(mContext, list, R.layout.item_loan, totalPrice, type);
            presenter.loadCombinedEqualPrincipal(loanAmount, loanAmount_J, mStrikeRate, mStrikeRate_J, montyTotal, year, month);
        }
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(10));
    }


    @Override
    public void onClickCallback(View view) {
        // Only the back button is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void bindEvent() {
        // Registers the activity itself as the back button's click listener.
        binding.ivBack.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Summary fields are recomputed on every resume and depend on type and rateUtils already
        // being set in initView.
        double monthMoney = 0;
        double monthMoney_J = 0;
        double total_J = 0;
        double zLx_j = 0;
        double total = 0;
        double zLx = 0;
        if (type.equals("等额本息(每月等额还款)")) {
            monthMoney = rateUtils.perDEBXMonthMoney(loanAmount, mStrikeRate, montyTotal);
            monthMoney_J = rateUtils.perDEBXMonthMoney(loanAmount_J, mStrikeRate_J, montyTotal);
            total = rateUtils.perDEBXTotal(loanAmount, mStrikeRate, montyTotal);
            total_J = rateUtils.perDEBXTotal(loanAmount_J, mStrikeRate_J, montyTotal);
            zLx = rateUtils.perDEBXZLX(loanAmount, mStrikeRate, montyTotal);
            zLx_j = rateUtils.perDEBXZLX(loanAmount_J, mStrikeRate_J, montyTotal);

        } else {
            monthMoney = rateUtils.perDHBJMonthMoney(loanAmount, mStrikeRate, montyTotal, 0);
            monthMoney_J = rateUtils.perDHBJMonthMoney(loanAmount_J, mStrikeRate_J, montyTotal, 0);
            total = rateUtils.perDHBJTotal(loanAmount, mStrikeRate, montyTotal);
            total_J = rateUtils.perDHBJTotal(loanAmount_J, mStrikeRate_J, montyTotal);
            zLx = rateUtils.perDHBJZLX(loanAmount, mStrikeRate, montyTotal);
            zLx_j = rateUtils.perDHBJZLX(loanAmount_J, mStrikeRate_J, montyTotal);

        }
        // Values are shown with Java's default double-to-string formatting, without rounding.
        binding.tvLx.setText(zLx + "");
        binding.tvZe.setText(total + "");
        binding.tvMyxh.setText(monthMoney + "");
        binding.tvLx2.setText(zLx_j + "");
        binding.tvZe2.setText(total_J + "");
        binding.tvMyxh2.setText(monthMoney_J + "");
        // total + total_J is added as numbers before the empty string is appended, since
        // evaluation runs left to right.
        binding.tvSumZe.setText(total + total_J + "");

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showList(List<LoanEntity> list) {
        // A null list leaves the current rows in place but still hides the loading dialog.
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            adapter.addAllAndClear(list);
        }
        hideLoading();
    }


}
