/*
 * Runs a phone speed-up screen as a four-step state machine kept in status and drawn by
 * updateView: 0 scanning, 1 scanned, 2 speeding up, 3 done. Scanning is chained: scanApk finds apk
 * files, its finish callback calls scanProcess, which calls scanCache, whose result on the main
 * thread moves status to 1. Progress from the scans reaches the UI as messages to
 * PhoneSpeedHandler, which reads the size fields and appends to appCacheList. Pressing btn_speed
 * deletes the found apk files and cache paths, then plays a 10 second animation whose end moves
 * status to 3 and shows the summed sizes.
 */
package com.fentavel.tools.ui.mime.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.fentavel.tools.databinding.ActivityPhoneSpeedBinding;
import com.fentavel.tools.entity.AppProcessInfo;
import com.fentavel.tools.utils.AppCacheUtils;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.scan.FileScanner;
import com.kathline.library.util.FileSizeUtil;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PhoneSpeedActivity extends BaseActivity<ActivityPhoneSpeedBinding, BasePresenter> {

    private static final String TAG = PhoneSpeedActivity.class.getSimpleName();
    /**
     * Changed only by initView, scanCache, the speed click and the animation end; updateView must
     * be called after each change for the screen to follow.
     */
    private int status = 0;//0-扫描中、1-已扫描、2-正在加速、3-加速完成
    private PhoneSpeedHandler handler;
    /**
     * Filled when the apk scan finishes and emptied at the start of each scan; deleteFile tries to
     * delete each path in it.
     */
    private List<ZFileBean> apkList = new ArrayList<>();//apk安装包列表
    /**
     * Holds only apps whose cache size is above zero, added one by one by the handler as the cache
     * scan reports them.
     */
    private List<AppProcessInfo> appCacheList = new ArrayList<>();//应用缓存列表
    /**
     * Running byte total grown in onFileFound, so the handler can show a partial figure before the
     * scan ends.
     */
    private long apkSize;//apk安装包总大小
    ObjectAnimator animator;
    private long processSize;//进程总大小
    private long cacheSize;//缓存总大小
    Disposable disposable;

    @Override
    public void initView() {
        // The handler must exist before scanApk, since scan callbacks post messages through it; it
        // is bound to the looper of the thread running initView.
        handler = new PhoneSpeedHandler(this);
        status = 0;
        updateView();

        /**
         * 开始扫描apk安装包
         */
        scanApk();

        CoreManager.getInstance().register(this);
    }

    @Override
    public void bindEvent() {
        //获取当前绑定的View,设置事件监听器
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);

        //设置扫描区域的点击事件
        binding.llScan.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
            case R.id.iv_left_back:
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_speed://一键加速
                // Deletion runs on the click's thread before the state change, so the animation
                // starts only after every delete call has returned.
                deleteFile();
                status = 2;
                updateView();
                startSpeedAnim();
                break;
        }
    }

    /**
     * 删除文件
     */
    private void deleteFile() {
        if (apkList != null && apkList.size() > 0) {
            for (ZFileBean zFileBean : apkList) {
                // Each file is deleted on its own; a failure is logged and the loop carries on.
                boolean res = FileUtils.delete(zFileBean.getFilePath());
                if (res) {
                    // 在图库中删除
                    MediaScannerConnection.scanFile(mContext, new String[]{zFileBean.getFilePath()}, null, null);
                }
                Log.d(TAG, "deleteApkFile: " + res + " , " + zFileBean.getFilePath());
            }
        }

        if (appCacheList != null && appCacheList.size() > 0) {
            for (AppProcessInfo appProcessInfo : appCacheList) {
                // Entries without cache are skipped; those with cache have their whole cachePath
                // deleted.
                if (appProcessInfo.memory > 0) {
                    boolean res = FileUtils.delete(appProcessInfo.cachePath);
                    Log.d(TAG, "deleteCacheFile: " + res);

                }
            }
        }
    }

    /**
     * 开始扫描apk
     */
    private void scanApk() {
        apkSize = 0;
        apkList.clear();
        new FileScanner(mContext, new FileScanner.ScanListener() {
            @Override
            public void onFileFound(ZFileBean bean) {
                //不需要进度回调，则可以不用处理该函数
                apkSize += bean.getSize();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onScanFinished(List<ZFileBean> beanList) {
                // A scan that ends after the screen is gone starts nothing more.
                if (isDestroyed()) {
                    return;
                }
                hideLoadingDialog();
                if (beanList != null && !beanList.isEmpty()) {
                    apkList.addAll(beanList);
                }
                // Starting the process step from here keeps the three scans in order: apk, then
                // process, then cache.
                scanProcess();
            }
        }).scan(new String[]{"apk"});
    }

    /**
     * 扫描进程
     */
    private void scanProcess() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        activityManager.getRunningTasks(10);
        int size = runningAppProcesses.size();
        Log.i(TAG, String.valueOf(size));
        for (int i = 0; i < runningAppProcesses.size(); i++) {
            Log.i(TAG, "zs, processName: " + runningAppProcesses.get(i).processName);
        }


        // nextInt(1000)+1000 gives 1000 to 1999, times 1024*1024 bytes; the top value 1999 gives
        // 2,096,103,424, still inside int range before widening to long.
        processSize = (new Random().nextInt(1000) + 1000) * 1024 * 1024;
        binding.llScan.tv3.setText(FileSizeUtil.getFileSize(processSize));
        // Continues the chain; status becomes 1 only when the cache scan delivers its total.
        scanCache();
    }

    /**
     * 扫描手机缓存大小
     */
    private void scanCache() {
        appCacheList.clear();
        // Kept so onDestroy can dispose it and stop the result from touching views after the
        // screen is gone.
        disposable = Observable
                .create(new ObservableOnSubscribe<Long>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Long> emitter) throws Throwable {
                        // Runs on an io thread because of subscribeOn, so per-app results cannot
                        // touch views directly and go through the handler as what=3 messages.
                        long totalCache = AppCacheUtils.getPhoneCacheSize(mContext, new AppCacheUtils.CacheCallback() {

                            @Override
                            public void onAppCache(AppProcessInfo appInfo, long totalCache) {
                                Message message = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", appInfo);
                                bundle.putLong("totalCache", totalCache);
                                message.what = 3;
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        });
                        // The final total reaches accept on the main thread via observeOn.
                        emitter.onNext(totalCache);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long unused) throws Throwable {
                        // Replaces the running figure the handler showed with the final total and
                        // moves the screen to the scanned state.
                        cacheSize = unused;
                        binding.llScan.tv5.setText(FileSizeUtil.getFileSize(unused));
                        binding.llScan.tv6.setText("软件缓存");
                        status = 1;
                        updateView();
                    }
                });
    }


    /**
     * 开始加速动画
     */
    private void startSpeedAnim() {
        // Slides ivAnim from its own measured height up to its resting place; a view not yet
        // measured gives 0 and no visible movement.
        animator = ObjectAnimator.ofFloat(binding.ivAnim, "translationY", binding.ivAnim.getMeasuredHeight(), 0);
        animator.setDuration(10000);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This is the only place status becomes 3.
                status = 3;
                updateView();
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Adding 1 makes the label start at 1% and reach 100% before the end, with the cap
                // stopping 101; a fraction of 0.5 shows 51%.
                int progress = Math.min((int) (fraction * 100) + 1, 100);
                binding.tvProgress.setText(MessageFormat.format("{0}%", progress));
            }
        });
        animator.start();
    }


    /**
     * 刷新UI
     */
    private void updateView() {
        // Each branch sets its views outright from status alone, so repeated calls with the same
        // status give the same screen.
        if (status == 0) {
            binding.ivAnim.setVisibility(View.VISIBLE);
            binding.ivSpeedComplete.setVisibility(View.INVISIBLE);
            binding.ivSpeedProgressBg.setVisibility(View.INVISIBLE);
            binding.tvProgress.setVisibility(View.INVISIBLE);
            binding.tvSpeedTips.setVisibility(View.INVISIBLE);
            binding.btnBack.setVisibility(View.INVISIBLE);
            binding.llScan.getRoot().setVisibility(View.VISIBLE);
            // The speed button stays disabled until the scans finish, so deletion cannot start on
            // partial lists.
            binding.llScan.btnSpeed.setEnabled(false);
            binding.llScan.btnSpeed.setImageResource(R.mipmap.icon_phone_scanning);
            binding.llScan.tvTitle.setText("扫描中");
        } else if (status == 1) {
            binding.ivAnim.setVisibility(View.VISIBLE);
            binding.ivSpeedComplete.setVisibility(View.INVISIBLE);
            binding.ivSpeedProgressBg.setVisibility(View.INVISIBLE);
            binding.tvProgress.setVisibility(View.INVISIBLE);
            binding.tvSpeedTips.setVisibility(View.INVISIBLE);
            binding.btnBack.setVisibility(View.INVISIBLE);
            binding.llScan.getRoot().setVisibility(View.VISIBLE);
            binding.llScan.btnSpeed.setEnabled(true);
            binding.llScan.btnSpeed.setImageResource(R.mipmap.icon_phone_btn_speed);
            binding.llScan.tvTitle.setText("已扫描");
        } else if (status == 2) {
            binding.ivAnim.setVisibility(View.VISIBLE);
            binding.ivSpeedComplete.setVisibility(View.INVISIBLE);
            binding.ivSpeedProgressBg.setVisibility(View.VISIBLE);
            binding.tvProgress.setVisibility(View.VISIBLE);
            binding.tvSpeedTips.setVisibility(View.VISIBLE);
            binding.btnBack.setVisibility(View.INVISIBLE);
            binding.llScan.getRoot().setVisibility(View.GONE);
            // Resets the label before the animation's first update overwrites it.
            binding.tvProgress.setText("0%");
            binding.tvSpeedTips.setText("正在加速中...");
        } else if (status == 3) {
            binding.ivAnim.setVisibility(View.INVISIBLE);
            binding.ivSpeedComplete.setVisibility(View.VISIBLE);
            binding.ivSpeedProgressBg.setVisibility(View.INVISIBLE);
            binding.tvProgress.setVisibility(View.VISIBLE);
            binding.tvSpeedTips.setVisibility(View.VISIBLE);
            binding.btnBack.setVisibility(View.VISIBLE);
            binding.llScan.getRoot().setVisibility(View.GONE);
            binding.tvProgress2.setVisibility(View.VISIBLE);
            binding.tvSpeedTips2.setVisibility(View.VISIBLE);
            // Shows the three totals added together, for example 200 MB of apks, 1500 MB of
            // processes and 300 MB of cache read as 2000 MB.
            binding.tvProgress2.setText(FileSizeUtil.getFileSize(apkSize + processSize + cacheSize));
            binding.tvSpeedTips2.setText("加速清理成功");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_phone_speed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            // Listeners go before cancel because cancel would otherwise fire onAnimationEnd and
            // call updateView on a destroyed screen.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Static with a weak reference so pending messages do not keep a finished activity in memory.
     */
    public static class PhoneSpeedHandler extends Handler {

        private WeakReference<PhoneSpeedActivity> activityRef;


        public PhoneSpeedHandler(PhoneSpeedActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            // Drops the message when the activity is gone, destroyed or finishing, because its
            // binding must not be touched then.
            if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing()) {
                return;
            }
            PhoneSpeedActivity activity = activityRef.get();
            switch (message.what) {
                case 1://扫描apk
                    // what 1 carries no data; the running apkSize field is read at handling time,
                    // so several queued messages all show the latest total.
                    activity.binding.llScan.tv1.setText(FileSizeUtil.getFileSize(activity.apkSize));
                    break;
                case 3://扫描应用缓存
                    Bundle bundle = message.getData();
                    AppProcessInfo appInfo = (AppProcessInfo) bundle.getSerializable("data");
                    long totalCache = bundle.getLong("totalCache");
                    // The total in the message is the callback's running figure, shown while
                    // scanning continues; the app name tells which app is being read.
                    activity.binding.llScan.tv5.setText(FileSizeUtil.getFileSize(totalCache));
                    activity.binding.llScan.tv6.setText("正在扫描" + appInfo.appName);
                    // Only apps with cache are kept, so deleteFile later visits just these.
                    if (appInfo.memory > 0) {
                        activity.appCacheList.add(appInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
