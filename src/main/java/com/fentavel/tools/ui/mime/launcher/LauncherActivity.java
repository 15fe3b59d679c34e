/*
 * Launch screen that gates entry on privacy consent, then hands off to ads and the main screen.
 * onCreate binds the layout, creates the presenter and checks the stored consent flag. Without
 * consent a dialog asks for it, and agreeing or an earlier consent both end in
 * presenter.onPermissionsChecked(). toMain, from LauncherView, loads the ad config; start() then
 * shows a splash ad in the container and, when the ad ends, opens MainActivity and closes this
 * screen. A masker view swallows touches while an ad is on screen.
 */
package com.fentavel.tools.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.fentavel.tools.common.App;
import com.fentavel.tools.databinding.ActivityLauncherBinding;
import com.fentavel.tools.ui.mime.main.MainActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.prefs.PrivacyPreferences;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.wyjw.dashizhiyiban.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, since both consent paths end by
        // calling it.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    private void permissionsCheck() {
        if (!PrivacyPreferences.isAgreed(this)) {
           showPermissionsDialog();
        } else {
            presenter.onPermissionsChecked();
        }
    }

    private void showPermissionsDialog() {
        new PermissionsDialog(this, new PermissionsDialog.OnPermissionsClickListener() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例应用开发工作室");
                intent.putExtra("replayAppName", "手机一键降温大师");
                // Only the privacy page gets channelType and app_privacy; the agreement page below
                // is opened without them.
                intent.putExtra("channelType", App.CHANNEL_TYPE);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例应用开发工作室");
                intent.putExtra("replayAppName", "手机一键降温大师");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                // Refusing consent exits the whole app instead of continuing.
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onAgree() {
                // Consent is reported to the application before the presenter continues, and the
                // flag is saved afterwards so later launches skip this dialog.
                VTBApplication.getInstance().onPrivacyAgreed();
                presenter.onPermissionsChecked();
                //已经阅读过，不在弹框
                PrivacyPreferences.setAgreed(LauncherActivity.this, true);
            }
        }).show();
    }

    private void start() {
        AdManager.getInstance().showSplashAd(this, binding.container, new AdManager.SplashAdCallback() {
            @Override
            public void onAdFinished() {
                // Runs only once the splash ad ends; finish() removes the launcher, so Back from
                // MainActivity does not return here.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so touches are blocked only while an ad is
                // showing and left to normal handling otherwise.
                return AdManager.getInstance().isShowingAd();
            }
        });
    }

    @Override
    public void toMain() {
        // The splash ad starts only after the ad config for this channel has loaded.
        AdManager.getInstance().loadAdConfig(this, App.CHANNEL_TYPE, new AdManager.AdConfigCallback() {
            @Override
            public void onConfigLoaded() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
