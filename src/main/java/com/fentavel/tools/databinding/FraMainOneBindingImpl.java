/*
 * Maps the layout's views into fourteen slots with mapBindings, passes them to the parent as typed
 * fields, and keeps one click listener on eight views. setOnClickListener, reached directly or
 * through setVariable with id 1, sets bit 0x1, notifies observers and requests a rebind.
 * invalidateAll sets the flags to 0x2. executeBindings takes and clears the flags under the lock
 * and, if either bit was set, sets the current listener on all eight views. The chart, texts and
 * container are only exposed.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyjw.dashizhiyiban.R;

public class FraMainOneBindingImpl extends FraMainOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 the root, 1 to 8 the buttons, 9 to 13 the id-only views.
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 13 hold views with no binding expressions, so they are matched by id; the
        // eight clickable views reach slots 1 to 8 through their tags.
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.bend_view, 12);
        sViewsWithIds.put(R.id.container5, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FraMainOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot used, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FraMainOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: bendView comes first from slot 12, and
        // tvTitle comes last from slot 9.
        super(bindingComponent, root, 0
            , (com.fentavel.tools.widget.view.TemperatureBendLine) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags on the eight clickable views once mapBindings has placed them.
        this.btnCooling.setTag(null);
        this.btnCoolingTop.setTag(null);
        this.ivMine.setTag(null);
        this.ivPhoneSpeed.setTag(null);
        this.ivPowerRecover.setTag(null);
        this.ivPowerSaving.setTag(null);
        this.ivTools.setTag(null);
        this.ivTopTools.setTag(null);
        // The NestedScrollView root fills slot 0 and is kept privately, because the parent
        // declares no field for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1. The listener is still applied, because the
                // 0x3 test in executeBindings passes on either bit.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1: onClickListener
        if (1 == variableId) {
            // A non-listener value fails this cast; null is passed on and set on the views at the
            // next pass.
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
            mDirtyFlags |= 0x1L;
        }
        // Fires property-change callbacks for variable 1 before the views change.
        notifyPropertyChanged(1);
        // The views are updated only when this scheduled pass runs, not during the setter.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a listener set mid-pass may already be applied
        // here, and its own bit makes the next pass apply it again.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: invalidateAll leaves 0x2, and a later setter adds 0x1 to make 0x3; either way,
        // one pass sets the same listener on all eight views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCooling.setOnClickListener(onClickListener);
            this.btnCoolingTop.setOnClickListener(onClickListener);
            this.ivMine.setOnClickListener(onClickListener);
            this.ivPhoneSpeed.setOnClickListener(onClickListener);
            this.ivPowerRecover.setOnClickListener(onClickListener);
            this.ivPowerSaving.setOnClickListener(onClickListener);
            this.ivTools.setOnClickListener(onClickListener);
            this.ivTopTools.setOnClickListener(onClickListener);
        }
    }
    // dirty flag bits: 0x1 onClickListener, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
