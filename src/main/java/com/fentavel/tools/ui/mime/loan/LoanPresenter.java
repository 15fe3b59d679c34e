package com.fentavel.tools.ui.mime.loan;

import com.viterbi.common.base.BasePresenter;

/**
 * 贷款presenter接口
 */
public interface LoanPresenter extends BasePresenter {

    /**
     * year is the number of monthly instalments; year1 and month are the calendar year and month
     * of the first instalment.
     */
    void loadEqualPayment(double mount, double rate, Integer year, int year1, int month);

    void loadEqualPrincipal(double mount, double rate, Integer year, int year1, int month);

    /**
     * The combined variants take two loans with their own amounts and rates, repaid over the same
     * number of instalments.
     */
    void loadCombinedEqualPrincipal(double mount1, double mount2, double rate1, double rate2, Integer year,
                                    int year1, int month);

    void loadCombinedEqualPayment(double mount1, double mount2, double rate1, double rate2, Integer year,
                                  int year1, int month);
}
