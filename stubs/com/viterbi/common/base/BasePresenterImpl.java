package com.viterbi.common.base;

/**
 * Stand-in for the vendor base library's presenter base: holds the view it works for.
 */
public class BasePresenterImpl<V> {
    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }
}
