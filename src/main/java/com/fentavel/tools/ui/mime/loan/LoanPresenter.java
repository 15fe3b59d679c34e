/*
 * Presenter contract for loan schedules: four calls build a per-year repayment breakdown for a
 * single or two-part loan, with equal-payment or equal-principal repayment.
 */
package com.fentavel.tools.ui.mime.loan;

import com.viterbi.common.base.BasePresenter;

/**
 * 贷款presenter接口
 */
public interface LoanPresenter extends BasePresenter {

    /**
     * startYear and startMonth are the calendar year and month of the first instalment.
     */
    void loadEqualPayment(double amount, double rate, Integer instalments, int startYear, int startMonth);

    void loadEqualPrincipal(double amount, double rate, Integer instalments, int startYear, int startMonth);

    /**
     * amount1/rate1 and amount2/rate2 describe the two parts, which share one instalment count and
     * start date.
     */
    void loadCombinedEqualPrincipal(double amount1, double amount2, double rate1, double rate2, Integer instalments,
                                    int startYear, int startMonth);

    void loadCombinedEqualPayment(double amount1, double amount2, double rate1, double rate2, Integer instalments,
                                  int startYear, int startMonth);
}
