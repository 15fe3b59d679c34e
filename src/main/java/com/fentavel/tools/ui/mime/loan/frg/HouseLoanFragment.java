/*
 * Single-loan form whose behaviour depends on a type string given at construction. initView
 * switches the default rate to 3.25 for the provident-fund type. The rate popup loads a different
 * option array depending on the type. The compute button checks the amount and date, then starts
 * LoanShowActivity with exactly the extra keys that LoanShowActivity reads. Amount, rate, term and
 * way are kept in fields between clicks, and the picker sets year and month.
 */
package com.fentavel.tools.ui.mime.loan.frg;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fentavel.tools.databinding.FraHouseLoanBinding;
import com.fentavel.tools.ui.mime.loan.LoanShowActivity;
import com.fentavel.tools.widget.popup.selector.OptionSelectorPopup;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class HouseLoanFragment extends BaseFragment<FraHouseLoanBinding, BasePresenter> {
    /**
     * Shared by all popups and refilled before each one.
     */
    ArrayList<String> datas = new ArrayList<>();
    private String[] stringArray;
    private OptionSelectorPopup dSelectorPopup;
    private TimePickerView startTimePicker;
    private int year;
    private int month;
    /**
     * Restored from the arguments in initView, so after that it matches the value given at
     * construction.
     */
    private String type;
    /**
     * Used for every type except the provident-fund one, which initView replaces with 3.25.
     */
    private double mStrikeRate = 4.90;
    private double loanAmount;
    private Integer montyTotal = 360;
    /**
     * Equal to the label that LoanShowActivity tests, so the default way selects its
     * equal-installment branch.
     */
    private String way = "等额本息(每月等额还款)";

    /**
     * type must be non-null, because initView and the rate popup call equals on it. It is kept in
     * the arguments, so a fragment that the system re-creates through the no-argument constructor
     * gets it back.
     */
    public HouseLoanFragment() {
    }

    /**
     * The type goes both into the field and into the arguments Bundle. initView reads it from the
     * arguments.
     */
    public HouseLoanFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    /**
     * The title argument becomes the loan type.
     */
    public static HouseLoanFragment newInstance(String title) {
        return new HouseLoanFragment(title);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_house_loan;
    }

    @Override
    public void initView() {
        // requireArguments throws IllegalStateException when no arguments were ever set.
        type = requireArguments().getString("type");
        // Only this exact label changes the shown rate and the default. For any other type, 4.90
        // and the layout's text stay.
        if (type.equals("公积金贷款")) {
            binding.tvLr.setText("基准利率(3.25%)");
            mStrikeRate = 3.25;
        }
    }

    /**
     * The picker is rebuilt on every date click and preselects today. With zero-based Calendar
     * months the bounds are 1 January 2000 and 30 December 2100.
     */
    private void setTime() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(2000, Calendar.JANUARY, 1);
        endDate.set(2100, Calendar.DECEMBER, 30);

        // The month becomes 1-based, so a date picked in December is stored as 12.
        startTimePicker = new TimePickerBuilder(mContext, (Date date, View view) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                binding.tvRq.setText(df.format(date));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .setTitleSize(14)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .isDialog(false)
                .build();
    }

    @Override
    public void bindEvent() {
        binding.llHkfs.setOnClickListener(this);
        binding.llFkns.setOnClickListener(this);
        binding.llDklr.setOnClickListener(this);
        binding.llFkrq.setOnClickListener(this);
        binding.btnMath.setOnClickListener(this);

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ll_hkfs) {
            datas.clear();
            stringArray = getResources().getStringArray(R.array.way);
            datas.addAll(Arrays.asList(stringArray));
            showPop(datas, binding.tvFs, "还款方式");
        } else if (id == R.id.ll_dklr) {
            datas.clear();
            // The commercial type gets commercial_rota2, and every other type gets
            // commercial_rota. This is the same pairing the combined form uses for its two rate
            // rows.
            if (type.equals("商业贷款")) {
                stringArray = getResources().getStringArray(R.array.commercial_rota2);
            } else {
                stringArray = getResources().getStringArray(R.array.commercial_rota);
            }
            datas.addAll(Arrays.asList(stringArray));
            showPop(datas, binding.tvLr, "贷款利率");
        } else if (id == R.id.ll_fkns) {
            datas.clear();
            stringArray = getResources().getStringArray(R.array.year);
            datas.addAll(Arrays.asList(stringArray));
            showPop(datas, binding.tvNs, "还款年数");
        } else if (id == R.id.ll_fkrq) {
            setTime();
            startTimePicker.show();
        } else if (id == R.id.btn_math) {
            String money = binding.etMoney.getText().toString();
            String rq = binding.tvRq.getText().toString();
            // Only emptiness is checked. A non-empty tvRq means the picker callback has already
            // set year and month.
            if (money.equals("")) {
                showToast("请输入金额");
            } else {
                if (rq.equals("")) {
                    showToast("请选择日期");
                } else {
                    loanAmount = Double.parseDouble(binding.etMoney.getText().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("type", way);
                    bundle.putInt("year", year);
                    bundle.putInt("month", month);
                    // LoanShowActivity reads this key as the loan amount.
                    bundle.putDouble("monthlyPayment", loanAmount);
                    bundle.putDouble("mStrikeRate", mStrikeRate);
                    bundle.putInt("montyTotal", montyTotal);
                    // The type extra is the chosen repayment way, not the loan type stored in this
                    // fragment.
                    skipAct(LoanShowActivity.class, bundle);
                }
            }
        }

    }


    private void showPop(ArrayList<String> datas, TextView textView, String title) {
        dSelectorPopup = new OptionSelectorPopup(mContext, datas);
        dSelectorPopup.setTitle(title).build();
        dSelectorPopup.show(binding.cl);
        dSelectorPopup.setOnOptionSelectedListener(new OptionSelectorPopup.OnOptionSelectedListener() {
            @Override
            public void onItemSelected(int position, String selectedItem) {
                if (textView.getId() == R.id.tv_ns) {
                    // For example, "20" displays as "20年 (240个月)" and makes montyTotal 240.
                    textView.setText(selectedItem + "年 (" + Integer.parseInt(selectedItem) * 12 + "个月)");
                    montyTotal = (Integer.parseInt(selectedItem) * 12);
                } else if (textView.getId() == R.id.tv_lr) {
                    textView.setText(selectedItem + "%");
                    // The chosen percent replaces any default, including the 3.25 set in initView.
                    mStrikeRate = (Double.parseDouble(selectedItem));
                } else {
                    // Only tvFs reaches this branch, so the selection becomes the way sent as
                    // type.
                    textView.setText(selectedItem);
                    way = selectedItem;
                }

            }
        });
    }

}
