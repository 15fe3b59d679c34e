/*
 * Finds in initView the first camera whose characteristics report a flash and keeps its id; the
 * switch set up in bindEvent then calls setTorchMode on that id with the switch's state. When no
 * such camera is found or camera access fails, the switch is disabled and a toast says the device
 * has no flash. The title bar's listener is this activity, and onClickCallback finishes it on the
 * back button.
 */
package com.fentavel.tools.ui.mime.tools;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;

import com.fentavel.tools.databinding.ActivityFlashlightBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.wyjw.dashizhiyiban.R;

/**
 * 手电筒: one switch for the torch of the first camera that has a flash.
 */
public class FlashlightActivity extends BaseActivity<ActivityFlashlightBinding, BasePresenter> {
    private CameraManager cameraManager;
    private String cameraId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_flashlight);
    }

    @Override
    public void initView() {
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // get returns null when the key is absent, and Boolean.TRUE.equals counts that as
                // no flash.
                Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if (cameraId == null) {
            binding.stFlashlight.setEnabled(false);
            ToastUtils.show("当前设备没有闪光灯");
        }
    }

    @Override
    public void bindEvent() {
        binding.includeTitleBar.setOnClickListener(this);
        binding.stFlashlight.setOnCheckedChangeListener((button, isChecked) -> {
            try {
                cameraManager.setTorchMode(cameraId, isChecked);
            } catch (CameraAccessException e) {
                // Unchecking runs this listener again with false; if that call fails too, the
                // switch is already off, so it stops there.
                button.setChecked(false);
                ToastUtils.show("手电筒打开失败");
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_left_back) {
            finish();
        }
    }
}
