package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the vendor's second ad entry point (a banner in a container, an ad on entering a
 * screen). It shows nothing.
 */
public class I1I_2 {
    private static final I1I_2 INSTANCE = new I1I_2();

    public static I1I_2 I1I() {
        return INSTANCE;
    }

    public void ILL(Activity activity, ViewGroup container) {
    }

    public void 丨il(Activity activity) {
    }
}
