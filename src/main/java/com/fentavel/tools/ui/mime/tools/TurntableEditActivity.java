/*
 * Screen for creating or editing a turntable, whose entries are kept as one comma-joined string.
 * initView reads the "type" and "data" extras, and initData splits any saved content into one
 * editable row per entry plus a trailing blank row. The add button focuses the first blank row,
 * appending one if none exists. Confirm validates the title and rows, joins the non-empty names,
 * persists through DaoManager, and returns the entity as the OK result.
 */
package com.fentavel.tools.ui.mime.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fentavel.tools.databinding.ActivityTurntableEditBinding;
import com.fentavel.tools.entity.TurntableEntity;
import com.fentavel.tools.entity.TurntableItemEntity;
import com.fentavel.tools.greendao.DaoManager;
import com.fentavel.tools.ui.adapter.TurntableEditAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;
import com.wyjw.dashizhiyiban.R;

import java.util.ArrayList;
import java.util.List;

public class TurntableEditActivity extends BaseActivity<ActivityTurntableEditBinding, BasePresenter> {
    private static final String TAG = TurntableEditActivity.class.getSimpleName();

    /**
     * Null means a new turntable is being created; when non-null, confirm mutates this same object
     * and saves it back.
     */
    private TurntableEntity turntableEntity;
    /**
     * Only picks the header text; whether confirm inserts or updates depends on turntableEntity,
     * not on this value.
     */
    private int type;

    private TurntableEditAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_turntable_edit);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        turntableEntity = (TurntableEntity) getIntent().getSerializableExtra("data");
        binding.tvTitle.setText(type == 0 ? "创建新转盘" : "编辑转盘");
        binding.rvItem.setLayoutManager(new LinearLayoutManager(this));
        // Twelve dp gap added under every row.
        int space = SizeUtils.dp2px(12);
        binding.rvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = space;
            }
        });
        adapter = new TurntableEditAdapter(this);
        adapter.setHasStableIds(true);
        binding.rvItem.setAdapter(adapter);
        // Must run after the adapter is attached, since initData hands its rows to it.
        initData();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_left_back:
                // Both back buttons close without calling setResult, so the caller receives
                // RESULT_CANCELED.
                finish();
                break;
            case R.id.iv_title_right:
                confirm();
                break;
            case R.id.btn_add:
                addItem();
                break;
        }
    }

    private void initData() {
        List<TurntableItemEntity> entities = new ArrayList<>();
        if (turntableEntity != null) {
            binding.etTitle.setText(turntableEntity.getTitle());
            // Saved content ends with a comma, and split drops trailing empty strings, so "a,b,"
            // yields two rows rather than three.
            String[] s = turntableEntity.getContent().split(",");
            if (s.length > 0) {
                for (int i = 0; i < s.length; i++) {
                    entities.add(new TurntableItemEntity(s[i]));
                }
            }
        }
        // A blank row is always appended so there is an empty field ready for input.
        entities.add(new TurntableItemEntity());
        adapter.setData(entities);
    }

    private void addItem() {
        List<TurntableItemEntity> data = adapter.getData();
        int index = -1;
        // Reuses the first row with an empty name; for rows [a, "", b] index becomes 1 and nothing
        // is appended.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).getName())) {
                index = i;
                break;
            }
        }
        if (index <= -1) {
            // No blank row exists, so a new one is appended and becomes the target.
            adapter.addItem(new TurntableItemEntity());
            index = adapter.getItemCount() - 1;
        }
        int finalIndex = index;
        binding.rvItem.smoothScrollToPosition(finalIndex);
        // The 200 ms delay gives the scroll time to bind the row; if its holder is still missing,
        // the keyboard is simply not shown.
        binding.rvItem.postDelayed(() -> {
            RecyclerView.ViewHolder viewHolder = binding.rvItem.findViewHolderForAdapterPosition(finalIndex);
            if (viewHolder != null) {
                KeyboardUtils.showSoftInput((EditText) viewHolder.itemView.findViewById(R.id.et_title));
            }
        }, 200);
    }

    private void confirm() {
        // Trimmed, so a title of only spaces is rejected.
        String title = binding.etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请输入名称");
            return;
        }
        List<TurntableItemEntity> data = adapter.getData();

        StringBuilder sb = new StringBuilder();
        for (TurntableItemEntity entity : data) {
            // Blank rows are skipped and names are kept untrimmed, each followed by a comma: rows
            // [a, "", b] give "a,b,".
            if (!TextUtils.isEmpty(entity.getName())) {
                sb.append(entity.getName()).append(",");
            }
        }
        String content = sb.toString();
        // Empty here means every row had an empty name.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入内容");
            return;
        }
        Intent intent = new Intent();
        String message;
        if (turntableEntity == null) {
            //新增
            TurntableEntity entity = new TurntableEntity(title, content);
            DaoManager.getInstance(this).insertTurntableEntity(entity);
            intent.putExtra("data", entity);
            message = "添加成功";
        } else {
            //修改
            turntableEntity.setTitle(title);
            turntableEntity.setContent(content);
            // Replaced under the same id: delete, then insert again.
            DaoManager.getInstance(this).deleteTurntableEntity(turntableEntity);
            DaoManager.getInstance(this).insertTurntableEntity(turntableEntity);
            // The caller gets back the same updated object under the key it was passed in with.
            intent.putExtra("data", turntableEntity);
            message = "保存成功";
        }
        ToastUtil.show(message);
        setResult(Activity.RESULT_OK, intent);
        finish();


    }
}
