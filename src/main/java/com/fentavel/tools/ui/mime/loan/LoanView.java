/*
 * View contract for loan screens, receiving the yearly schedule a presenter builds.
 */
package com.fentavel.tools.ui.mime.loan;

import com.fentavel.tools.entity.LoanEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

/**
 * 贷款view接口
 */
public interface LoanView extends BaseView {

    void showList(List<LoanEntity> list);
}
