/*
 * Home page that follows battery-change broadcasts, stores temperature readings through
 * DaoManager, draws the recent readings as a line chart, and launches the tool screens. A receiver
 * registered in initView reads the broadcast extras into fields and posts the temperature in
 * degrees to BatteryHandler. The handler calls onBatteryChanged, which decides whether to save a
 * new row and then redraws the chart from the database. The receiver is removed in onDestroy.
 */
package com.fentavel.tools.ui.mime.main.fra;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.fentavel.tools.databinding.FraMainOneBinding;
import com.fentavel.tools.entity.TemperatureEntity;
import com.fentavel.tools.greendao.DaoManager;
import com.fentavel.tools.ui.mime.main.MineActivity;
import com.fentavel.tools.ui.mime.tools.CoolingActivity;
import com.fentavel.tools.ui.mime.tools.PhoneSpeedActivity;
import com.fentavel.tools.ui.mime.tools.PowerRecoverActivity;
import com.fentavel.tools.ui.mime.tools.PowerSavingActivity;
import com.fentavel.tools.ui.mime.tools.ToolsActivity;
import com.fentavel.tools.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.PermissionUtil;
import com.viterbi.common.util.ToastUtil;
import com.wyjw.dashizhiyiban.R;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页一
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    private static final String TAG = OneMainFragment.class.getSimpleName();
    /**
     * Must be created before the receiver is registered, because onReceive posts to it as soon as
     * the first broadcast arrives.
     */
    private BatteryHandler handle;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        handle = new BatteryHandler(this);
        binding.tvTitle.setText("手机一键降温大师");
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state is delivered
        // right after registering, without waiting for a change.
        requireContext().registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Draws the stored history straight away, before any new reading comes in.
        updateBendLine();
        CoreManager.getInstance().showInContainer(getActivity(), binding.container5);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // A missing extra gives 0; the temperature extra is in tenths of a degree Celsius,
                // so 312 means 31.2 °C.
                BatteryN = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                BatteryV = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                BatteryT = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                Log.d(TAG, "onReceive: BatteryT = " + BatteryT);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                // Status values not listed here keep the previous BatteryStatus.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        BatteryStatus = "未知道状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        BatteryStatus = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        BatteryStatus = "放电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        BatteryStatus = "未充电";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        BatteryStatus = "充满电";
                        break;
                }
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
                // Health values not listed here keep the previous BatteryHealth, which is null
                // before the first match.
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        BatteryHealth = "未知错误";
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        BatteryHealth = "状态良好";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        BatteryHealth = "电池过热";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        BatteryHealth = "电池没有电";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        BatteryHealth = "电池电压过高";
                        break;
                }
                Message msg = Message.obtain();
                // Converts tenths to degrees; for example 312 * 0.1f gives about 31.2. The value
                // is boxed as a Float, which is the type handleMessage casts back to.
                msg.obj = BatteryT * 0.1f;
                handle.sendMessage(msg);
            }
        }
    };

    private int BatteryN;
    /**
     * Raw tenths of a degree, 0 until the first broadcast; the cooling buttons also read it.
     */
    private int BatteryT;
    private int BatteryV;
    private String BatteryHealth;  //健康度
    private String BatteryStatus;//状态

    /**
     * 电池温度改变
     */
    private void onBatteryChanged(float temperature) {
        // The first entry is treated as the last stored reading and is the basis for the
        // comparisons below.
        List<TemperatureEntity> topTemperatureEntities = DaoManager.getInstance(requireContext()).getTopTemperatureEntities();
        if (topTemperatureEntities != null && topTemperatureEntities.size() > 0) {
            TemperatureEntity te = topTemperatureEntities.get(0);
            // A row is saved when more than 120000 ms (2 minutes) have passed and the reading
            // moved by more than 0.1 degrees, or at any time when it moved by at least 2 degrees.
            // For example, with 30.0 stored, 30.05 after 5 minutes is skipped, 30.5 after 3
            // minutes is saved, and 32.0 after 10 seconds is saved.
            if (System.currentTimeMillis() - te.getTime() > 1000 * 60 * 2 && Math.abs(temperature - te.getTemperature()) > 0.1) {
                DaoManager.getInstance(requireContext()).insertTemperatureEntity(new TemperatureEntity(System.currentTimeMillis(), temperature));
            } else if (Math.abs(temperature - te.getTemperature()) >= 2) {
                DaoManager.getInstance(requireContext()).insertTemperatureEntity(new TemperatureEntity(System.currentTimeMillis(), temperature));
            }
        } else {
            // With an empty table, two rows are seeded so the chart has two points: one a second
            // earlier and 1.3 degrees lower, then the real reading. A reading of 31.2 stores about
            // 29.9, then 31.2.
            TemperatureEntity te = new TemperatureEntity(System.currentTimeMillis(), temperature);
            DaoManager.getInstance(requireContext()).insertTemperatureEntity(new TemperatureEntity(System.currentTimeMillis() - 1000, temperature - 1.3f));
            DaoManager.getInstance(requireContext()).insertTemperatureEntity(te);
        }
        // The chart is redrawn after every reading, even when nothing was saved.
        updateBendLine();
    }

    /**
     * 更新折线图
     */
    private void updateBendLine() {
        List<TemperatureEntity> allTemperatureEntities = DaoManager.getInstance(requireContext()).getRecentTemperatureEntities();
        // With no rows the chart keeps its previous data.
        if (allTemperatureEntities.size() > 0) {
            // The list is reversed before plotting, so the chart shows the rows in the opposite
            // order to the one the DAO returns.
            Collections.reverse(allTemperatureEntities);
            ArrayList<Float> datas = new ArrayList<>();
            ArrayList<String> scalesStr = new ArrayList<>();
            for (TemperatureEntity te : allTemperatureEntities) {
                datas.add(te.getTemperature());
                // Each label is the reading followed by the degree sign, for example "31.2℃".
                scalesStr.add(MessageFormat.format("{0}℃", te.getTemperature()));
            }
            binding.bendView.setData(datas, scalesStr);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        requireContext().unregisterReceiver(mBatInfoReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Time and date are set on each resume and do not tick while the page stays visible.
        binding.tvTime.setText(TimeUtils.getNowString(new SimpleDateFormat("HH:mm")));
        binding.tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy.MM.dd")));

    }








    @Override
    public void onClickCallback(View v) {


        switch (v.getId()) {

            case R.id.btn_cooling_top://降温
            case R.id.btn_cooling://降温
                // Navigation runs only in the callback passed to showBeforeAction; the temperature
                // is read when the callback runs and is 0 if no broadcast has arrived yet.
                CoreManager.getInstance().showBeforeAction(getActivity(), new CoreManager.ActionCallback() {
                    @Override
                    public void onAction() {
                        Bundle bundle = new Bundle();
                bundle.putFloat("temperature", BatteryT * 0.1f);
                skipAct(CoolingActivity.class, bundle);
                    }
                });

                break;
            case R.id.iv_top_tools://工具箱
            case R.id.iv_tools://工具箱
                skipAct(ToolsActivity.class);
                break;

            case R.id.iv_mine:
                skipAct(MineActivity.class);
                break;

            case R.id.iv_power_saving://省电
                skipAct(PowerSavingActivity.class);
                break;

            case R.id.iv_phone_speed://手机加速
                // Storage read and write permissions are requested; the speed-up screen opens only
                // when the result is granted, and otherwise a toast asks for storage permission.
                PermissionUtil.request(this.mContext, true,
                        true, "", "当前功能需要使用部分权限,点击确定获取",
                        true, VTBStringUtils.getPermissionsPrompt(mContext),
                        new PermissionUtil.Callback() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) { skipAct(PhoneSpeedActivity.class); }
                        else { ToastUtil.show("请授予存储权限"); }
                    }
                },Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

            case R.id.iv_power_recover:
                skipAct(PowerRecoverActivity.class);
                break;
        }
    }

    /**
     * Static, holding the fragment only weakly, so queued messages do not keep it reachable; a
     * message that arrives after the fragment has been collected is dropped.
     */
    private static class BatteryHandler extends Handler {
        private WeakReference<OneMainFragment> fragmentRef;

        public BatteryHandler(OneMainFragment activity) {
            fragmentRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null && fragmentRef.get() != null) {
                // msg.obj must be a Float; the receiver is the only sender shown, and it always
                // sends one.
                fragmentRef.get().onBatteryChanged((Float) msg.obj);
            }
        }
    }


}
