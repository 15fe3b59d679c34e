/*
 * Hosts the three home tabs in a ViewPager2 and keeps a row of three radio buttons in step with
 * the visible page, in both directions. Checking a button moves the pager, and swiping the pager
 * checks the matching button. The fragment list, the button list and the id switch in the listener
 * all use the same page order: index 0 for OneMainFragment, 1 for TwoMainFragment and 2 for
 * MyMainFragment. Changing one of them without the others breaks the pairing.
 */
package com.fentavel.tools.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fentavel.tools.databinding.ActivityMainBinding;
import com.fentavel.tools.ui.mime.main.fra.MyMainFragment;
import com.fentavel.tools.ui.mime.main.fra.OneMainFragment;
import com.fentavel.tools.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.CoreScene;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.wyjw.dashizhiyiban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {
    /**
     * Buttons are stored in page order, because onPageSelected looks up the button to check by
     * page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra;

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext, mFragmentList);
        // With three pages and a limit of 2 on each side, every page stays alive once it has been
        // created, so switching tabs never rebuilds a fragment.
        binding.mainPage.setOffscreenPageLimit(2);
        binding.mainPage.setAdapter(mainPager2Adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The position can only be 0 to 2, because the adapter holds three fragments, so
                // this lookup stays within the three buttons.
                RadioButton rb = radiobuttons.get(position);
                // The listener is detached so this programmatic check does not fire
                // onCheckedChanged and call setCurrentItem again for the page that was just
                // selected; it is reattached right after.
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(true);
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        // Each button shares one listener, which routes on the view id rather than on which field
        // it came from.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        CoreManager.getInstance().register(this);
    }
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
    /**
     * Jumps to page 2, the MyMainFragment tab; the page callback then checks rbMy.
     */
    public void gotoMines() {
        binding.mainPage.setCurrentItem(2);
    }
    /**
     * Ids other than the three tab buttons fall through the switch and leave the page unchanged.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {//选中状态才切换
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                }
            }
        }
    };

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies the layout that the base class inflates into binding, which initView then
        // reads.
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the HOME scene on every resume, not only on the first launch.
        CoreManager.getInstance().resume(this, CoreScene.HOME);
    }

    @Override
    public void networkstateChange(boolean isMobileNetwork) {

    }
}
