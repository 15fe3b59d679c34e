/*
 * Shows a live back-camera preview in which one button alternates between taking a photo and
 * resuming the preview. initView finds the output folder and then calls startCamera. startCamera
 * builds an ImageCapture use case and binds it, with a Preview, to this activity's lifecycle once
 * the camera provider future completes on the main thread. Each press of the capture button flips
 * is_open. Going to false calls takePhoto, which writes a timestamped JPEG and then unbinds every
 * use case; going back to true calls startCamera again to rebind.
 */
package com.fentavel.tools.ui.mime.tools;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.fentavel.tools.databinding.ActivityProtractorBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

import androidx.annotation.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 量角器界面
 */
public class ProtractorActivity extends BaseActivity<ActivityProtractorBinding, BasePresenter> {
    /**
     * Rebuilt on every startCamera call, so takePhoto uses the instance that was bound most
     * recently.
     */
    private ImageCapture imageCapture;
    private File outputDirectory;
    private ProcessCameraProvider processCameraProvider;
    /**
     * Decides what the next button press does: true means capture, false means restart the camera.
     * It starts true because initView already starts the camera.
     */
    private boolean is_open = true;

    /**
     * Uses a folder named after the app_name string inside the first external media directory,
     * creating it when absent. Returns null if it does not exist and mkdir fails; mkdir creates
     * only that last folder level.
     */
    private File getOutputDirectory() {
        File mediaDir = new File(getExternalMediaDirs()[0], getString(R.string.app_name));
        boolean isExists_mediaDir = mediaDir.exists()
                || mediaDir.mkdir();
        return isExists_mediaDir ? mediaDir : null;
    }

    private void startCamera() {
        // Rotation is read once, from the window's display at start time.
        imageCapture = new ImageCapture.Builder()
                .setTargetRotation(mContext.getWindowManager().getDefaultDisplay().getRotation())
                .build();
        // The provider arrives asynchronously; the listener runs on the main executor, so binding
        // happens on the UI thread.
        final ListenableFuture<ProcessCameraProvider> instance = ProcessCameraProvider.getInstance(this);
        instance.addListener(() -> {
            try {
                processCameraProvider = instance.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                // Clearing earlier bindings first lets startCamera run again after a capture
                // without binding the use cases a second time.
                processCameraProvider.unbindAll();
                processCameraProvider.bindToLifecycle(mContext, cameraSelector, preview, imageCapture);
            } catch (Exception e) {
                // A failure to get the provider or to bind is only logged, and nothing is shown in
                // the preview.
                Log.e("---------", "用例绑定失败！" + e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void takePhoto() {
        if (imageCapture == null) return;
        // The name is the current time down to milliseconds, so captures taken in different
        // milliseconds never share a file.
        final File file = new File(outputDirectory, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.SIMPLIFIED_CHINESE)
                .format(System.currentTimeMillis()) + ".jpg");
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onError(@NonNull ImageCaptureException exc) {
                        Log.e("----------", "Photo capture failed: " + exc.getMessage());
                    }

                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                        // Unbinding after the save stops the preview until the next button press
                        // calls startCamera. The error path above does not unbind, so the preview
                        // keeps running even though is_open is already false.
                        processCameraProvider.unbindAll();
                    }
                }
        );
    }

    @Override
    public void bindEvent() {
        this.binding.setOnClickListener(this::onClickCallback);
        this.binding.ivBack.setOnClickListener(this);
        this.binding.ivPz.setOnClickListener(this);
    }

    @Override
    public void initView() {


        outputDirectory = getOutputDirectory();
        startCamera();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_pz:
                // The flag is flipped before the call, and the icon below is then picked from the
                // new state: aa_ljq_pz while the preview is live, aa_ljq_pz_1 after a capture.
                if (is_open) {
                    is_open = false;
                    takePhoto();
                } else {
                    is_open = true;
                    startCamera();
                }
                binding.ivPz.setImageResource(is_open ? R.mipmap.aa_ljq_pz
                        : R.mipmap.aa_ljq_pz_1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDataBindingLayout(R.layout.activity_protractor);
    }
}
