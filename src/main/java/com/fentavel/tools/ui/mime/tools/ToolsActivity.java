/*
 * Tool menu whose tiles each open one tool activity. The compass tile is gated: it first requests
 * fine and coarse location permission. If permission is granted and the GPS provider is off, it
 * opens the system location settings with request code OPEN_GPS_CODE. If GPS is already on, it
 * opens CompassActivity. initView fetches the LocationManager, so it has to run before a compass
 * tile click.
 */
package com.fentavel.tools.ui.mime.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.fentavel.tools.databinding.ActivityToolsBinding;
import com.fentavel.tools.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtils;
import com.wyjw.dashizhiyiban.R;

/**
 * 工具箱界面
 */
public class ToolsActivity extends BaseActivity<ActivityToolsBinding, BasePresenter> {
    private static final String TAG = ToolsActivity.class.getSimpleName();
    /**
     * Request code sent along when the user is taken to the location settings screen.
     */
    private static final int OPEN_GPS_CODE = 10;
    private LocationManager locationManager;

    @Override
    public void bindEvent() {
        //添加监听
        this.binding.setOnClickListener(this::onClickCallback);
        // The title bar include gets the same callback, so its back icon id is handled by the
        // switch below.
        this.binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        AdManager.getInstance().showBanner(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            // Both back ids close the screen.
            case R.id.iv_left_back:
                finish();
                break;

            case R.id.v_tools_01:

                skipAct(RulerActivity.class);
                break;

            case R.id.v_tools_02:
                skipAct(MarqueeEditActivity.class);
                break;

            case R.id.v_tools_03:

                // The result listener below receives a single isOK flag; when permission is denied
                // nothing happens and the user stays on this screen.
                PermissionUtils.requestPermission(
                        this.mContext,
                        true,
                        true,
                        "",
                        "当前功能需要使用部分权限,点击确定获取",
                        true,
                        VTBStringUtils.getPermissionsPrompt(mContext),
                        new PermissionUtils.OnPermissionResultListener() {
                            @Override
                            public void onResult(boolean isOK) {
                                if (isOK) {
                                    // The current GPS provider state is checked each time
                                    // permission comes back granted, and it alone decides between
                                    // the settings screen and the compass.
                                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        ToolsActivity.this.mContext.startActivityForResult(intent, OPEN_GPS_CODE);
                                    } else {
                                        //已经打开了GPS，直接使用
                                        skipAct(CompassActivity.class);
                                    }
                                }
                            }
                        },
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                );
                break;

            case R.id.v_tools_04:
                skipAct(FlashlightActivity.class);
                break;

            case R.id.v_tools_05:
                skipAct(TurntableActivity.class);
                break;

            case R.id.v_tools_06:
                skipAct(SpiritActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDataBindingLayout(R.layout.activity_tools);
    }
}
