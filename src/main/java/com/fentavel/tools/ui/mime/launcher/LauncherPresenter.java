/*
 * Presenter contract for the launch screen, continued once consent is settled.
 */
package com.fentavel.tools.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

/**
 * 启动页presenter接口
 */
public interface LauncherPresenter extends BasePresenter {
    void onPermissionsChecked();
}
