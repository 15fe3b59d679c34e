/*
 * Answers the permission check by calling the view's toMain, with no condition and no state of its
 * own.
 */
package com.fentavel.tools.ui.mime.launcher;

import com.viterbi.common.base.BasePresenterImpl;

public class LauncherPresenterImpl extends BasePresenterImpl<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void onPermissionsChecked() {
        view.toMain();
    }
}
