/*
 * Builds the power-recover binding from a twenty-one-slot map of the inflated tree and tracks
 * pending work in a bit mask. Setting the listener, invalidating, or a change in the included
 * title bar sets a bit and requests a rebind. executeBindings takes and clears the mask under a
 * lock. It applies the listener to the two recover buttons and the four status icons, sets the
 * title during a full rebind, and then runs the nested title bar binding. The constructor ends
 * with invalidateAll, so the first pass always covers both.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wyjw.dashizhiyiban.R;

public class ActivityPowerRecoverBindingImpl extends ActivityPowerRecoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the scroll root, slot 1 is its ConstraintLayout child, slots 2 to 7 are the
        // six clickable views, slot 8 is the title bar and slots 9 to 20 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside slot 1 rather than the root, and its binding is stored in slot
        // 8.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_bar"},
            new int[] {8},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_battery_bg, 9);
        sViewsWithIds.put(R.id.iv_battery_recover, 10);
        sViewsWithIds.put(R.id.battery, 11);
        sViewsWithIds.put(R.id.tv_battery_quantity, 12);
        sViewsWithIds.put(R.id.tv_battery, 13);
        sViewsWithIds.put(R.id.tv_tip, 14);
        sViewsWithIds.put(R.id.cl_container, 15);
        // This id comes from a different R class than the others, so mapBindings looks for that
        // resource id in the tree.
        sViewsWithIds.put(com.kathline.library.R.id.guideline, 16);
        sViewsWithIds.put(R.id.tv_status_01, 17);
        sViewsWithIds.put(R.id.tv_status_02, 18);
        sViewsWithIds.put(R.id.tv_status_03, 19);
        sViewsWithIds.put(R.id.tv_status_04, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityPowerRecoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills each slot in a single walk of the tree, so the casts below rely on
        // fixed indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPowerRecoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 registers the included title bar as observed field 0.
        super(bindingComponent, root, 1
            , (com.fentavel.tools.ui.mime.battery.BatteryView) bindings[11]
            , (com.fentavel.tools.widget.view.MediumBoldTextView) bindings[2]
            , (com.fentavel.tools.widget.view.MediumBoldTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.fentavel.tools.databinding.LayoutTitleBarBinding) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.fentavel.tools.widget.view.MediumBoldTextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.fentavel.tools.widget.view.MediumBoldTextView) bindings[14]
            , (android.view.View) bindings[9]
            );
        // Clears each view's binding tag once it has been captured, for the six clickable views
        // and the two roots.
        this.btnRecover.setTag(null);
        this.btnRecoverComplete.setTag(null);
        setContainedBinding(this.includeTitleBar);
        this.ivStatus01.setTag(null);
        this.ivStatus02.setTag(null);
        this.ivStatus03.setTag(null);
        this.ivStatus04.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial mask with 0x4, so the first pass does the full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, because 0x4 alone passes both tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, even when this mask is clear.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1, the listener, is handled. Any other id returns false.
        boolean variableSet = true;
        // 1: onClickListener
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // For example, with a mask of 0, setting a listener gives 0x2. The next pass then sees
            // 0x2 & 0x6 set and 0x2 & 0x4 clear, so it updates the six views without reassigning
            // the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes LiveData with the same owner.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.fentavel.tools.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.fentavel.tools.databinding.LayoutTitleBarBinding IncludeTitleBar, int fieldId) {
        // A whole-object change in the title bar sets 0x1. executeBindings does not test that bit,
        // but it keeps hasPendingBindings true until the mask is cleared.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps any bits set during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 is listener (0x2) or full rebind (0x4). The same value, possibly null, goes to all
        // six views, so any of them can be cleared together.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnRecover.setOnClickListener(onClickListener);
            this.btnRecoverComplete.setOnClickListener(onClickListener);
            this.ivStatus01.setOnClickListener(onClickListener);
            this.ivStatus02.setOnClickListener(onClickListener);
            this.ivStatus03.setOnClickListener(onClickListener);
            this.ivStatus04.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeTitleBar.setTitleStr("电池修复");
        }
        // This runs after the title is set, so the nested binding applies the new title in the
        // same pass.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag bits: 0x1 includeTitleBar, 0x2 onClickListener, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
