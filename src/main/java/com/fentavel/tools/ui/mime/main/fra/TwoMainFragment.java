/*
 * Shows a three-page tabbed pager of loan calculators. initView fills the title list and then
 * calls initTabs, which loads a ViewPager2Adapter with two HouseLoanFragment pages and one
 * AssemblyLoanFragment page and links the pager to the TabLayout through a TabLayoutMediator. The
 * titles list is shared state: its first two entries are passed to the HouseLoanFragment pages and
 * all three label the tabs by position, so titles must be filled before initTabs runs.
 */
package com.fentavel.tools.ui.mime.main.fra;

import android.view.View;

import com.fentavel.tools.databinding.FraMainTwoBinding;
import com.fentavel.tools.ui.mime.loan.frg.AssemblyLoanFragment;
import com.fentavel.tools.ui.mime.loan.frg.HouseLoanFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.wyjw.dashizhiyiban.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * Tab labels by page position; entries 0 and 1 also set up the two HouseLoanFragment pages.
     */
    private List<String> titles;
    private ViewPager2Adapter viewPagerAdapter;
    private TabLayoutMediator mMediator;


    private void initTabs() {
        // The adapter is created and set on the pager only once; later calls reuse it and only
        // rebuild its page list.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPager2Adapter(mContext);
            // With three pages, a limit of 3 keeps every page alive while it is off screen, so
            // switching tabs does not recreate them.
            binding.viewpager.setOffscreenPageLimit(3);//设置缓存
            binding.viewpager.setAdapter(viewPagerAdapter);
        }
        viewPagerAdapter.clearAllFragment();
        HouseLoanFragment commercialFragment = HouseLoanFragment.newInstance(titles.get(0));
        HouseLoanFragment providentFragment = HouseLoanFragment.newInstance(titles.get(1));
        AssemblyLoanFragment combinedFragment = AssemblyLoanFragment.newInstance();
        viewPagerAdapter.addFragment(commercialFragment);
        viewPagerAdapter.addFragment(providentFragment);
        viewPagerAdapter.addFragment(combinedFragment);
        // Any earlier mediator is detached before a new one is attached, so only one mediator
        // drives the TabLayout.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The page position indexes titles directly, so there must be at least as many
                // titles as pages.
                tab.setText(titles.get(position));
            }
        });
        mMediator.attach();
        viewPagerAdapter.notifyDataSetChanged();
    }


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void initView() {
        titles = new ArrayList<>();
        titles.add("商业贷款");
        titles.add("公积金贷款");
        titles.add("组合贷款");
        initTabs();
    }

    @Override
    public void bindEvent() {
    }


}
