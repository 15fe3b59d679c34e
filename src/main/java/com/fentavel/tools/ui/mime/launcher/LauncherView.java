/*
 * View contract for the launch screen, adding toMain to leave it.
 */
package com.fentavel.tools.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

/**
 * 启动页view接口
 */
public interface LauncherView extends BaseView {

    void toMain();
}
