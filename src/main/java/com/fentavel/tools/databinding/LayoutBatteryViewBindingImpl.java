/*
 * Builds the battery view binding with a two-slot mapBindings pass that finds the level image by
 * id, keeping the FrameLayout root privately. Nothing is bound, so a pass only clears the flag
 * that invalidateAll sets.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyjw.dashizhiyiban.R;

public class LayoutBatteryViewBindingImpl extends LayoutBatteryViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image takes slot 1; slot 0 is the root, so the array size is 2.
        sViewsWithIds.put(R.id.iv_battery_level, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutBatteryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutBatteryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist here, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state that the constructor's invalidateAll
            // started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag bits: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
