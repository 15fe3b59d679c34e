/*
 * Settings page that shows the app's cache size, toggles the personalised setting kept by
 * CoreManager, and opens the feedback, about, privacy and terms screens. It also clears the cache
 * after the user confirms. It is shown both as a tab of MainActivity and inside MineActivity, so
 * any action that acts on the host activity affects whichever of those contains it. Clicks from
 * the binding and from the listed rows end in onClickCallback, which routes on the view id.
 */
package com.fentavel.tools.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.fentavel.tools.common.App;
import com.fentavel.tools.databinding.FraMainMyBinding;
import com.fentavel.tools.utils.CacheUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.wyjw.dashizhiyiban.R;

/**
 * 我的
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {


    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        // Measuring the cache can throw; on failure the stack trace is printed and tvCache keeps
        // whatever text the layout gave it.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        }catch (Exception e){
            e.printStackTrace();
        }
        boolean personalizedEnabled = CoreManager.getInstance().isPersonalizedEnabled(getActivity());
        // The switch is set before its listener is attached, so showing the stored value does not
        // write it back through setPersonalizedEnabled.
        binding.stGxh.setChecked(personalizedEnabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is saved at once, with no confirmation.
                CoreManager.getInstance().setPersonalizedEnabled(getActivity(),isChecked);
            }
        });

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The rows are also given this fragment as their click listener; iv_back gets none here
        // and relies on the binding variable.
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
        binding.llMineClear.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishes whichever activity hosts the fragment, which closes MineActivity or the
                // main screen.
                requireActivity().finish();
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_clear:
                DialogUtil.showConfirm(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.Listener() {
                    @Override
                    public void confirm() {
                        // After clearing, the label is set to a fixed "0KB" instead of measuring
                        // the cache again.
                        CacheUtils.clearAllCache(mContext);
                        ToastUtil.show("已清除缓存");
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_yinsi:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The privacy page receives the page type as the enum constant's name, the display
                // names, and the channel and privacy values from App.
                intent.putExtra("type",UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName","范例软件工作室");
                intent.putExtra("replayAppName","手机一键降温大师");
                intent.putExtra("channelType", App.CHANNEL_TYPE);
                intent.putExtra("app_privacy",App.APP_PRIVACY);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The agreement page receives only the page type and the two display names,
                // without the channel or privacy extras.
                intent.putExtra("type",UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName","范例软件工作室");
                intent.putExtra("replayAppName","手机一键降温大师");
                startActivity(intent);
                break;
        }
    }
}
