package com.fentavel.tools.ui.mime.loan;

import android.util.Log;

import androidx.annotation.NonNull;

import com.fentavel.tools.entity.LoanEntity;
import com.fentavel.tools.utils.RateUtils;
import com.viterbi.common.base.BasePresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds year-by-year repayment schedules for loans and delivers them to a LoanView. Each of the
 * four loaders shows a loading dialog, computes on an io thread inside an Observable map, and
 * hands the list to view.showList on the main thread, or logs and hides loading on error. They
 * differ in how a month's payment and interest come from RateUtils, for one loan or two summed
 * parts. All four share one grouping loop: months accumulate into a LoanEntity that is closed at
 * each year end or at the final instalment.
 */
public class LoanPresenterImpl extends BasePresenterImpl<LoanView> implements LoanPresenter {
    /**
     * One RateUtils instance supplies the payments and per-month interest lists for all four
     * loaders.
     */
    private RateUtils rateUtils = new RateUtils();

    public LoanPresenterImpl(LoanView view) {
        super(view);
    }

    @Override
    public void loadEqualPayment(@NonNull double amount, @NonNull double rate, @NonNull Integer instalments,
                                 int startYear, int startMonth) {
        // The dialog is shown before the work starts; onNext does not hide it, while onError does.
        if (view != null) {
            view.showLoadingDialog();
        }
        // just(1) only triggers the map once; its value is ignored and the whole schedule is built
        // in that single pass.
        Observable.just(1)
                .map(new Function<Integer, List<LoanEntity>>() {
                    @Override
                    public List<LoanEntity> apply(Integer s) throws Exception {
                        List<LoanEntity> list = new ArrayList<>();
                        List<Double> data = new ArrayList<>();
                        List<Double> monthlyLiResult = new ArrayList<>();
                        // y labels the year being filled and m counts calendar months; an entry is
                        // closed each time m passes 12, and after the last instalment.
                        int y = startYear;
                        int m = startMonth;
                        // A fresh entity and fresh data list are created after each close, so
                        // entries never share a list.
                        LoanEntity loanEntity = new LoanEntity();
                        //每月月供 (= 每月本息)
                        double monthlyPayment = rateUtils.perDEBXMonthMoney(amount, rate, instalments);
                        //总利息
                        double totalPrice = 0.0;
                        //总本息
                        double monthlyPrincipalAndInterest = 0.0;
                        //每月利息
                        monthlyLiResult.addAll(rateUtils.perDEBXMonthMoneyLx(amount, rate, instalments));
                        // The payment is the same every month, so a year's total is this payment
                        // times the instalments in that year. The interest list is read by
                        // instalment index, so it must hold at least instalments values or get(i) throws.
                        for (int i = 0; i < instalments; i++) {
                            data.add(monthlyLiResult.get(i));
                            // Interest sums per entry and is reset on close, so setInterest stores
                            // one year's interest, not a running total.
                            totalPrice += monthlyLiResult.get(i);
                            monthlyPrincipalAndInterest = monthlyPrincipalAndInterest + monthlyPayment;
                            // With startMonth 10, the first entry holds 3 instalments (10, 11, 12)
                            // tagged startYear, each later full year holds 12, and the last entry
                            // holds what is left. A month above 12 never reaches 13, so only the
                            // last instalment closes an entry.
                            m++;
                            // With startMonth 1 and 24 instalments, closes happen at i 11 and i
                            // 23, giving two 12-month entries; with startMonth 7 they happen at i
                            // 5, 17 and 23, giving 6, 12 and 6 months over three years. A
                            // startMonth of 0 needs 13 steps, so its first entry holds 13
                            // instalments.
                            if (m == 13 || i == instalments - 1) {
                                loanEntity.setTotalMoney(monthlyPrincipalAndInterest);
                                loanEntity.setHk_year(y);
                                loanEntity.setInterest(totalPrice);
                                loanEntity.setList(data);
                                list.add(loanEntity);
                                data = new ArrayList<>();
                                y++;
                                loanEntity = new LoanEntity();
                                m = 1;
                                totalPrice = 0.0;
                                monthlyPrincipalAndInterest = 0.0;
                            }
                        }
                        // With instalments 0 the loop never runs and an empty list is returned.
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LoanEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<LoanEntity> list) {
                        if (view != null) {
                            // Only the list is handed over; closing the loading dialog is left to
                            // the view.
                            view.showList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception from RateUtils or the loop, such as an interest list
                        // shorter than instalments, ends here instead of in onNext.
                        Log.e("-----error", e.getLocalizedMessage());
                        if (view != null) {
                            view.hideLoading();
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadEqualPrincipal(@NonNull double amount, @NonNull double rate, @NonNull Integer instalments,
                                   int startYear, int startMonth) {
        if (view != null) {
            view.showLoadingDialog();
        }
        Observable.just(1)
                .map(new Function<Integer, List<LoanEntity>>() {
                    @Override
                    public List<LoanEntity> apply(Integer s) throws Exception {
                        List<LoanEntity> list = new ArrayList<>();
                        List<Double> data = new ArrayList<>();
                        List<Double> monthlyLiResult = new ArrayList<>();
                        int y = startYear;
                        int m = startMonth;
                        LoanEntity loanEntity = new LoanEntity();
                        //每月月供（ = 每月本金）
                        double monthlyPayment = amount * 10000 / instalments;
                        //总利息
                        double totalPrice = 0.0;
                        //总本息
                        double monthlyPrincipalAndInterest = 0.0;
                        //每个月利息
                        monthlyLiResult.addAll(rateUtils.perDHBJMothlyLX(amount, rate, instalments));
                        // Equal principal means the same principal share every month: for example,
                        // 12 (万元) over 240 instalments gives 120000 / 240 = 500.
                        for (int i = 0; i < instalments; i++) {
                            data.add(monthlyLiResult.get(i));
                            totalPrice += monthlyLiResult.get(i);
                            // For example, with the 500 share and a month whose interest is 300,
                            // that month adds 800 to the year's total.
                            monthlyPrincipalAndInterest = monthlyPrincipalAndInterest + (monthlyLiResult.get(i) + monthlyPayment);
                            m++;
                            // Same year grouping as loadEqualPayment: the entry closes when m
                            // reaches 13 or at the last instalment, then y, m and the sums reset.
                            if (m == 13 || i == instalments - 1) {
                                loanEntity.setTotalMoney(monthlyPrincipalAndInterest);
                                loanEntity.setHk_year(y);
                                loanEntity.setInterest(totalPrice);
                                loanEntity.setList(data);
                                list.add(loanEntity);
                                data = new ArrayList<>();
                                y++;
                                loanEntity = new LoanEntity();
                                m = 1;
                                totalPrice = 0.0;
                                monthlyPrincipalAndInterest = 0.0;
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LoanEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<LoanEntity> list) {
                        if (view != null) {
                            view.showList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error no list is sent, so the view keeps whatever rows it already
                        // had.
                        Log.e("-----error", e.getLocalizedMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 组合贷款等额本金
     */
    @Override
    public void loadCombinedEqualPrincipal(@NonNull double amount1, double amount2, @NonNull double rate1, @NonNull double rate2,
                                           @NonNull Integer instalments, int startYear, int startMonth) {
        if (view != null) {
            view.showLoadingDialog();
        }
        Observable.just(1)
                .map(new Function<Integer, List<LoanEntity>>() {
                    @Override
                    public List<LoanEntity> apply(Integer s) throws Exception {
                        List<LoanEntity> list = new ArrayList<>();
                        // One interest list per part, both built with the same instalment count so
                        // their months line up by index.
                        List<Double> mothlyLiResult1 = new ArrayList<>();
                        List<Double> mothlyLiResult2 = new ArrayList<>();
                        List<Double> data = new ArrayList<>();
                        int y = startYear;
                        int m = startMonth;
                        LoanEntity loanEntity = new LoanEntity();
                        //每月月供 (商贷+公积金)
                        double monthlyPayment1 = amount1 * 10000 / instalments;
                        // Amounts are scaled by 10000 here: for example, amount1 50 over 240
                        // instalments gives 500000 / 240 ≈ 2083.33 per month.
                        double monthlyPayment2 = amount2 * 10000 / instalments;
                        //总利息
                        double totalPrice = 0.0;
                        //每月本息
                        double monthlyPrincipalAndInterest = 0.0;
                        //每月利息
                        mothlyLiResult1.addAll(rateUtils.perDHBJMothlyLX(amount1, rate1, instalments));
                        mothlyLiResult2.addAll(rateUtils.perDHBJMothlyLX(amount2, rate2, instalments));
                        // Both interest lists are read at the same index, so each must hold at
                        // least instalments values.
                        for (int i = 0; i < instalments; i++) {
                            // Each month in data is the two parts' interest added together, so the
                            // view sees one combined figure per month.
                            data.add(mothlyLiResult1.get(i) + mothlyLiResult2.get(i));
                            totalPrice = mothlyLiResult1.get(i) + mothlyLiResult2.get(i) + totalPrice;
                            // A month's outlay is both fixed principal shares plus both parts'
                            // interest for that month.
                            monthlyPrincipalAndInterest = monthlyPrincipalAndInterest + (mothlyLiResult1.get(i) + monthlyPayment1 + monthlyPayment2 + mothlyLiResult2.get(i));
                            m++;
                            // Entries close on the same year-end rule as the single-loan loaders.
                            if (m == 13 || i == instalments - 1) {
                                loanEntity.setTotalMoney(monthlyPrincipalAndInterest);
                                loanEntity.setHk_year(y);
                                loanEntity.setInterest(totalPrice);
                                loanEntity.setList(data);
                                list.add(loanEntity);
                                data = new ArrayList<>();
                                y++;
                                loanEntity = new LoanEntity();
                                m = 1;
                                totalPrice = 0.0;
                                monthlyPrincipalAndInterest = 0.0;
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LoanEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<LoanEntity> list) {
                        if (view != null) {
                            view.showList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading dialog is hidden; no schedule reaches the view.
                        Log.e("-----error", e.getLocalizedMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 组合贷款等额本息
     */
    @Override
    public void loadCombinedEqualPayment(@NonNull double amount1, double amount2, @NonNull double rate1, @NonNull double rate2,
                                         @NonNull Integer instalments, int startYear, int startMonth) {
        if (view != null) {
            view.showLoadingDialog();
        }
        Observable.just(1)
                .map(new Function<Integer, List<LoanEntity>>() {
                    @Override
                    public List<LoanEntity> apply(Integer s) throws Exception {
                        List<LoanEntity> list = new ArrayList<>();
                        List<Double> mothlyLiResult1 = new ArrayList<>();
                        List<Double> mothlyLiResult2 = new ArrayList<>();
                        List<Double> data = new ArrayList<>();
                        int y = startYear;
                        int m = startMonth;
                        LoanEntity loanEntity = new LoanEntity();
                        //每月月供 (商贷+公积金)
                        double monthlyPayment1 = rateUtils.perDEBXMonthMoney(amount1, rate1, instalments);
                        double monthlyPayment2 = rateUtils.perDEBXMonthMoney(amount2, rate2, instalments);
                        //总利息
                        double totalPrice = 0.0;
                        //总本息
                        double monthlyPrincipalAndInterest = 0.0;
                        //每月利息
                        mothlyLiResult1.addAll(rateUtils.perDEBXMonthMoneyLx(amount1, rate1, instalments));
                        // Both interest lists are read by instalment index in the loop, so each
                        // must hold at least instalments values.
                        mothlyLiResult2.addAll(rateUtils.perDEBXMonthMoneyLx(amount2, rate2, instalments));
                        for (int i = 0; i < instalments; i++) {
                            // data keeps the combined interest for each month of the current year.
                            data.add(mothlyLiResult1.get(i) + mothlyLiResult2.get(i));
                            totalPrice += mothlyLiResult1.get(i) + mothlyLiResult2.get(i);
                            // Because the summed payment never changes, a full 12-month year adds
                            // 12 × (monthlyPayment1 + monthlyPayment2), and a partial year adds
                            // that sum once per month it holds.
                            monthlyPrincipalAndInterest = monthlyPrincipalAndInterest + (monthlyPayment1 + monthlyPayment2);
                            m++;
                            // Year end or the last instalment closes the entry, then y, m and both
                            // sums reset.
                            if (m == 13 || i == instalments - 1) {
                                loanEntity.setTotalMoney(monthlyPrincipalAndInterest);
                                loanEntity.setHk_year(y);
                                loanEntity.setInterest(totalPrice);
                                loanEntity.setList(data);
                                list.add(loanEntity);
                                data = new ArrayList<>();
                                y++;
                                loanEntity = new LoanEntity();
                                m = 1;
                                totalPrice = 0.0;
                                monthlyPrincipalAndInterest = 0.0;
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LoanEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<LoanEntity> list) {
                        if (view != null) {
                            view.showList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

}
