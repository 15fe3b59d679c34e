/*
 * Form for a combined loan, made of two amounts (etMoney and etMoney2) with a separate rate for
 * each. The repayment way, the term in years, the two rates and the start date are chosen through
 * option popups and a date picker. Each choice is stored in a field. The compute button checks the
 * inputs and sends everything in one Bundle to LoanShow2Activity. Fields nobody touches keep their
 * defaults: 4.90 and 3.25 percent, 360 months, and the equal-installment way.
 */
package com.fentavel.tools.ui.mime.loan.frg;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fentavel.tools.databinding.FraAssemblyLoanBinding;
import com.fentavel.tools.ui.mime.loan.LoanShow2Activity;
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

public class AssemblyLoanFragment extends BaseFragment<FraAssemblyLoanBinding, BasePresenter> {
    /**
     * One list serves every popup. It is cleared and refilled before each showPop, and the popup
     * receives this same instance.
     */
    private ArrayList<String> datas = new ArrayList<>();
    private String[] stringArray;
    private OptionSelectorPopup dSelectorPopup;
    private TimePickerView startTimePicker;
    /**
     * Both stay 0 until a date is confirmed in the picker. month is 1-based.
     */
    private int year;
    private int month;

    /**
     * Percent values. A selection in the matching popup replaces them.
     */
    private double mStrikeRate = 4.90;
    private double mStrikeRate_J = 3.25;
    /**
     * The amounts typed into etMoney and etMoney2.
     */
    private double loanAmount;
    /**
     * Parsed from etMoney2 when the button is pressed and sent under the "_J" keys.
     */
    private double loanAmount_J;
    /**
     * 30 years × 12 months. A term selection recomputes it as years × 12.
     */
    private Integer montyTotal = 360;
    private String way = "等额本息(每月等额还款)";

    public static AssemblyLoanFragment newInstance() {
        return new AssemblyLoanFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_assembly_loan;
    }

    @Override
    public void initView() {

    }

    /**
     * A new picker is built on each date click, with today preselected and a range from 1 January
     * 2000 to 30 December 2100 (Calendar months count from zero).
     */
    private void setTime() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(2000, Calendar.JANUARY, 1);
        endDate.set(2100, Calendar.DECEMBER, 30);

        // The callback records the year and converts the month to 1-based, so March
        // (Calendar.MONTH 2) is stored as 3. The formatted date in tvRq is what the compute button
        // later checks.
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
                .setBgColor(Color.WHITE)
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
        binding.llSylr.setOnClickListener(this);
        binding.llGjjlr.setOnClickListener(this);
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
            // The target TextView passed here decides, inside showPop, which field the selection
            // updates.
            showPop(datas, binding.tvFs, "还款方式");
        } else if (id == R.id.ll_sylr) {
            datas.clear();
            stringArray = getResources().getStringArray(R.array.commercial_rota2);
            datas.addAll(Arrays.asList(stringArray));
            showPop(datas, binding.tvLr, "贷款利率");
        } else if (id == R.id.ll_fkns) {
            datas.clear();
            stringArray = getResources().getStringArray(R.array.year);
            datas.addAll(Arrays.asList(stringArray));
            showPop(datas, binding.tvNs, "还款年数");
        } else if (id == R.id.ll_gjjlr) {
            datas.clear();
            stringArray = getResources().getStringArray(R.array.commercial_rota);
            datas.addAll(Arrays.asList(stringArray));
            showPop(datas, binding.tvLr2, "公积金利率");
        } else if (id == R.id.ll_fkrq) {
            setTime();
            startTimePicker.show();
        } else if (id == R.id.btn_math) {
            String money = binding.etMoney.getText().toString();
            String money2 = binding.etMoney2.getText().toString();
            String rq = binding.tvRq.getText().toString();
            // Only emptiness is checked here. The amounts are parsed only after a date has also
            // been picked.
            if (money.equals("") || money2.equals("")) {
                showToast("请输入金额");
            } else {
                if (rq.equals("")) {
                    showToast("请选择日期");
                } else {
                    String money3 = binding.etMoney.getText().toString();
                    String money4 = binding.etMoney2.getText().toString();
                    // Read from the same two fields that were checked above.
                    loanAmount = Double.parseDouble(money3);
                    loanAmount_J = Double.parseDouble(money4);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", way);
                    bundle.putInt("year", year);
                    bundle.putInt("month", month);
                    // The keys follow LoanShowActivity's naming, so "monthlyPayment" holds the
                    // first amount and "monthlyPayment_J" holds the second.
                    bundle.putDouble("monthlyPayment", loanAmount);
                    bundle.putDouble("monthlyPayment_J", loanAmount_J);
                    bundle.putDouble("mStrikeRate", mStrikeRate);
                    bundle.putDouble("mStrikeRate_J", mStrikeRate_J);
                    bundle.putInt("montyTotal", montyTotal);
                    // year and month are sent as the picker last set them.
                    skipAct(LoanShow2Activity.class, bundle);

                }
            }
        }

    }

    /**
     * Each call builds a new popup over binding.cl. The listener is attached after show, and it
     * branches on the target view's id.
     */
    private void showPop(ArrayList<String> datas, TextView textView, String title) {
        dSelectorPopup = new OptionSelectorPopup(mContext, datas);
        dSelectorPopup.setTitle(title).build();
        dSelectorPopup.show(binding.cl);
        dSelectorPopup.setOnOptionSelectedListener(new OptionSelectorPopup.OnOptionSelectedListener() {
            @Override
            public void onItemSelected(int position, String selectedItem) {
                if (textView.getId() == R.id.tv_ns) {
                    // Each year entry must be a plain integer. For example, "30" displays as "30年
                    // (360个月)" and sets montyTotal to 360.
                    textView.setText(selectedItem + "年 (" + Integer.parseInt(selectedItem) * 12 + "个月)");
                    montyTotal = (Integer.parseInt(selectedItem) * 12);
                } else if (textView.getId() == R.id.tv_lr) {
                    textView.setText(selectedItem + "%");
                    // The chosen entry becomes the commercial rate in percent, for example "4.90"
                    // gives 4.9.
                    mStrikeRate = (Double.parseDouble(selectedItem));
                } else if (textView.getId() == R.id.tv_lr2) {
                    textView.setText(selectedItem + "%");
                    // The same parsing applies to the second rate, read from the list tied to
                    // tvLr2.
                    mStrikeRate_J = (Double.parseDouble(selectedItem));
                } else {

                    // Every other target reaching this branch is tvFs, so the selected label
                    // becomes the way that is sent as type.
                    textView.setText(selectedItem);
                    way = selectedItem;
                }

            }
        });
    }

}
