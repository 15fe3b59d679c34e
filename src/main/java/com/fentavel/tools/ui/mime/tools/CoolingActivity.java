/*
 * Simulates a cooling run. A percentage counts from 0 to 100 every 200 ms while a view spins, and
 * then a lowered temperature and a summary are shown. initView reads the "temperature" extra,
 * loads the spin animation and starts the first run at once; the cooling button starts another
 * run. coolingView switches the screen between its running and finished states, and onDestroy
 * disposes the timer subscription and cancels the animation.
 */
package com.fentavel.tools.ui.mime.tools;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fentavel.tools.databinding.ActivityCoolingBinding;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class CoolingActivity extends BaseActivity<ActivityCoolingBinding, BasePresenter> {
    private static final String TAG = CoolingActivity.class.getSimpleName();
    Animation rotateAnim;
    /**
     * Taken from the intent; it is -1 when the extra is absent, and only values above zero are
     * displayed.
     */
    private float temperature;
    /**
     * Handle to the current progress run, disposed in onDestroy.
     */
    Disposable subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cooling);
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.btn_cooling:
                cooling();
                break;
        }
    }

    @Override
    public void initView() {
        temperature = getIntent().getFloatExtra("temperature", -1);
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_cooling_rotate);
        cooling();
        AdManager.getInstance().showBanner(this, binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }


    private void cooling() {
        coolingView(true);
        // intervalRange emits 0 through 100, which is 101 values. The first comes at once and the
        // rest every 200 ms, so a run lasts 20 seconds. The timer runs on a new thread, and
        // results are delivered on the main thread because they update views.
        subscribe = Observable.intervalRange(0, 101, 0, 200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Each tick replaces the temperature that coolingView(true) placed in
                        // tvCooling with the percentage.
                        binding.tvCooling.setText(MessageFormat.format("{0}%", aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Throwable {
                        // Completion fires after the value 100, which switches the screen to the
                        // finished state.
                        coolingView(false);
                    }
                }).subscribe();
    }


    private void coolingView(boolean start) {
        if (start) {
            binding.vCooling.startAnimation(rotateAnim);
        } else {
            binding.vCooling.clearAnimation();
            rotateAnim.cancel();
        }
        binding.vCooling.setVisibility(start ? View.VISIBLE : View.INVISIBLE);
        binding.tvCoolingCenter.setVisibility(start ? View.INVISIBLE : View.VISIBLE);
        // nextInt(23) returns 0 to 22, so change is 2 to 24 and down is 0.2 to 2.4 degrees; for
        // example, 7 gives 0.7. A new drop is drawn on every call, both at start and at finish.
        int change = new Random().nextInt(23) + 2;
        float down = change * 0.1f;
        // With the -1 default, neither temperature text is set.
        if (temperature > 0) {
            binding.tvCooling.setText(MessageFormat.format("{0}℃", temperature - down));
            binding.tvCoolingCenter.setText(MessageFormat.format("{0}℃", temperature - down));
        }
        // The finished summary reports the drop drawn in this same call, which also produced the
        // temperature shown in tvCoolingCenter.
        binding.tvCoolingTips.setText(start ? "正在降温中..." : MessageFormat.format("执行结束，已降温{0}℃", down));
        binding.btnCooling.setVisibility(start ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further ticks, so doOnNext and doOnComplete no longer touch the binding
        // after the activity is destroyed.
        if (subscribe != null) {
            subscribe.dispose();
        }
        if (rotateAnim != null) {
            rotateAnim.cancel();
            rotateAnim = null;
        }
    }
}
