package com.fentavel.tools.ui.adapter;

import android.content.Context;

import com.fentavel.tools.entity.LoanEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.wyjw.dashizhiyiban.R;

import java.util.List;
import java.util.Locale;

/**
 * One row per repayment year: the year, the total repaid in it, its interest and its months.
 * firstMonth is the fixed payment (等额本息) or the fixed principal share (等额本金).
 */
public class LoanAdapter extends BaseRecylerAdapter<LoanEntity> {
    private final double firstMonth;
    private final boolean equalPayment;

    public LoanAdapter(Context context, List<LoanEntity> datas, int layoutId, double firstMonth, String type) {
        super(context, datas, layoutId);
        this.firstMonth = firstMonth;
        this.equalPayment = "等额本息(每月等额还款)".equals(type);
    }

    @Override
    public void convert(ViewHolder holder, LoanEntity item, int position) {
        holder.setText(R.id.loan_tv_year, item.getHk_year() + "年");
        holder.setText(R.id.loan_tv_total, money(item.getTotalMoney()));
        holder.setText(R.id.loan_tv_interest, money(item.getInterest()));
        // Every year entry ends with December, so its months are the last list.size() of the year.
        List<Double> lx = item.getList();
        StringBuilder months = new StringBuilder();
        for (int i = 0; i < lx.size(); i++) {
            double pay = equalPayment ? firstMonth : firstMonth + lx.get(i);
            months.append(i == 0 ? "" : "\n").append(13 - lx.size() + i).append("月  月供 ")
                    .append(money(pay)).append("  利息 ").append(money(lx.get(i)));
        }
        holder.setText(R.id.loan_tv_months, months);
    }

    private static String money(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
