package com.viterbi.common.base;

/**
 * Stand-in for the vendor base library's minimal view interface.
 */
public interface IBaseView {
    void hideLoading();
}
