/*
 * Shows the front camera as a live mirror in previewView. initView requests the CameraX process
 * provider, and bindEvent waits for that future on the main executor before binding a Preview to
 * this activity's lifecycle, so bindEvent depends on initView having run first.
 */
package com.fentavel.tools.ui.mime.tools;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.fentavel.tools.databinding.ActivityMirrorBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;

public class MirrorActivity extends BaseActivity<ActivityMirrorBinding, BasePresenter> {


    private CameraControl mCameraControl;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    @Override
    public void initView() {
        MirrorActivity.this.cameraProviderFuture = ProcessCameraProvider.getInstance(this);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        // The listener runs on the main thread once the provider is ready; if getting it fails,
        // the error is only logged and the preview stays blank.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = MirrorActivity.this.cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                Log.e("MirrorActivity", "相机绑定失败！" + e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        // Requires the front lens, so the picture faces the user as a mirror would.
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();


        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        // Binding to this activity's lifecycle lets CameraX start and stop the camera as the
        // activity starts and stops, without explicit unbind calls.
        cameraProvider.bindToLifecycle(this, cameraSelector, preview);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_mirror);
    }
}
