/*
 * Spinning-wheel screen. initView loads the first saved TurntableEntity from DaoManager, and
 * setData splits its comma-separated content into wheel slots for NewLuckView. When a spin starts,
 * the result row is hidden; a random slot is chosen 3 seconds later, and the slot's label is shown
 * when the view reports its result. The entity can also be replaced from the edit screen through
 * launcher or from the list dialog. Every path ends in setData, which either rebuilds the wheel or
 * hides it. initLuckView must run before setData, because setData uses luckView.
 */
package com.fentavel.tools.ui.mime.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.fentavel.tools.databinding.ActivityTurntableBinding;
import com.fentavel.tools.entity.TurntableEntity;
import com.fentavel.tools.greendao.DaoManager;
import com.fentavel.tools.widget.dialog.TurntableListDialog;
import com.fentavel.tools.widget.turntable.LuckData;
import com.fentavel.tools.widget.turntable.LuckItem;
import com.fentavel.tools.widget.turntable.NewLuckView;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 转盘界面
 */
public class TurntableActivity extends BaseActivity<ActivityTurntableBinding, BasePresenter> {


    //转盘图片数组
    private int[] images = {};
    //转盘文字数组
    private String[] strs = {"华为手机", "谢谢惠顾", "iPhone 6s", "谢谢惠顾", "mac book", "谢谢惠顾", "魅族手机", "小米手机"};
    //参与转盘的项目数量
    private int itemCount;

    private NewLuckView luckView;
    private static final String TAG = TurntableActivity.class.getSimpleName();

    private TurntableEntity turntableEntity;

    /**
     * Registered while fields are initialised, since result launchers must be registered before
     * the activity starts. Only a RESULT_OK result that carries data replaces the entity, taken
     * from the "data" extra; anything else leaves the current wheel as it is.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            turntableEntity = (TurntableEntity) result.getData().getSerializableExtra("data");
                            setData();
                        }
                    }
                }
            });

    private void initLuckView() {
        luckView = findViewById(R.id.luck_view);
        //传入指针图
        luckView.setIndicatorResourceId(R.mipmap.icon_turntable_indicator);
        // The listener connects spin start to a delayed random stop, and the stop to the result
        // display.
        luckView.setLuckViewListener(new NewLuckView.LuckViewListener() {
            @Override
            public void onStart() {
                binding.llResult.setVisibility(View.INVISIBLE);
                // The 3000 ms delay lets the wheel spin before the stop slot is fixed.
                luckView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //模拟获取结果，根据结果setStop
                        int random = new Random().nextInt(itemCount);

                        Log.d(TAG, "random: " + random);

    luckView.setStop(random);
                    }
                }, 3000);
         }

    @Override
    public void onResult(int position, LuckItem result) {
     // The label of the landed slot is shown in the result row, which onStart hid.
     binding.llResult.setVisibility(View.VISIBLE);
    binding.tvResult.setText(result.label);
         }
        });
        }


    /**
     * Builds one LuckItem per comma-separated entry. For example, "a,b,c" gives 3 slots labelled
     * a, b and c. String.split drops trailing empty strings, so "a,b," gives 2 slots, and ","
     * gives none, which falls through to hiding the wheel.
     */
    private void setData() {
        binding.llResult.setVisibility(View.INVISIBLE);
        if (turntableEntity != null) {
            binding.tvContent.setText(turntableEntity.getTitle());
            // This local array shadows the strs field, so the wheel labels come only from the
            // entity.
            String[] strs = turntableEntity.getContent().split(",");
            if (strs.length > 0) {
                // Stored so the random stop in onStart stays within the new slot count.
                itemCount = strs.length;
                List<LuckItem> luckItems = new ArrayList<>();
                for (int i = 0; i < itemCount; i++) {
                    LuckItem luckItem = new LuckItem();
                    luckItem.label = strs[i];
                    luckItems.add(luckItem);
                }

                //构建转盘数据
                LuckData luckData = new LuckData();

                luckData.items = luckItems;

                luckView.setLuckData(luckData, new ArrayList<>());
                binding.vBg.setVisibility(View.VISIBLE);
                binding.ivIndicator.setVisibility(View.VISIBLE);
                luckView.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached when there is no entity or it yields no slots; the background, pointer and wheel
        // are hidden together.
        binding.vBg.setVisibility(View.INVISIBLE);
        binding.ivIndicator.setVisibility(View.INVISIBLE);
        luckView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindEvent() {
        //添加监听
        this.binding.setOnClickListener(this::onClickCallback);
        this.binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initLuckView();
        // Only the first stored entity is shown on opening. An empty list leaves turntableEntity
        // null, so setData hides the wheel.
        List<TurntableEntity> turntableEntities = DaoManager.getInstance(this).getTurntableEntities();
        if (turntableEntities.size() > 0) {
            turntableEntity = turntableEntities.get(0);
    }
        setData();
        // Ads are requested after the wheel is set up: an interstitial, plus a banner in the
        // container view.
        AdManager.getInstance()
    .showInterstitial(this);
            AdManager.getInstance()
    .showBanner(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, TurntableEditActivity.class);
                // The add screen is launched without extras, and its result returns through
                // launcher.
                launcher.launch(intent);
                break;
            case R.id.iv_edit:
                // Editing needs a current entity; it is passed under "data" with type 1, using the
                // same key the launcher callback reads back.
                if (turntableEntity != null) {
                    Intent intentEdit = new Intent(this, TurntableEditActivity.class);
                    intentEdit.putExtra("type", 1);
                    intentEdit.putExtra("data", turntableEntity);
                    launcher.launch(intentEdit);
                }
                break;
            case R.id.tv_content:
                // The chosen entity from the dialog replaces the current one directly and rebuilds
                // the wheel without going through launcher.
                new TurntableListDialog(this, -1, turntableEntity -> {
                    this.turntableEntity = turntableEntity;
                    setData();
                }).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDataBindingLayout(R.layout.activity_turntable);
    }
}
