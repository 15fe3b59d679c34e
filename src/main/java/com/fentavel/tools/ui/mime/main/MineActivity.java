/*
 * Shows the MyMainFragment page as a screen of its own by placing a fresh fragment into
 * fl_container when the view is set up. The same fragment class also serves as the third tab of
 * MainActivity.
 */
package com.fentavel.tools.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.fentavel.tools.databinding.ActivityMineBinding;
import com.fentavel.tools.ui.mime.main.fra.MyMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

/**
 * 我的
 */
public class MineActivity extends BaseActivity<ActivityMineBinding, BasePresenter> {
    private static final String TAG = MineActivity.class.getName();

    @Override
    public void initView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replace removes any fragment already in the container, so running this again leaves a
        // single copy.
        fragmentTransaction.replace(R.id.fl_container, MyMainFragment.newInstance());
        fragmentTransaction.commit();
    }

    @Override
    public void bindEvent() {
        // Clicks from the layout's binding variable are routed to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
      switch (v.getId()){

      }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain fl_container, which initView uses as the fragment's host.
        setDataBindingLayout(R.layout.activity_mine);
    }
}
