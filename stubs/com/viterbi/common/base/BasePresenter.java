package com.viterbi.common.base;

/**
 * Stand-in for the vendor base library's presenter marker interface.
 */
public interface BasePresenter {
}
