package com.viterbi.common.base;

/**
 * Stand-in for the vendor base library's empty presenter type, used by screens without a presenter.
 */
public interface ILil_2 extends BasePresenter {
}
