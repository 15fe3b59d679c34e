package com.viterbi.common.base;

/**
 * Stand-in for the vendor base library's view interface: what a presenter may ask of its screen.
 */
public interface BaseView {
    void showLoadingDialog();

    void hideLoading();

    void networkstateChange(boolean isMobileNetwork);
}
