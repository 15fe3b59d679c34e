/*
 * Turns the inflated weather layout into an ActivityWeatherBinding: mapBindings fills an
 * eighteen-slot array from the id table, and the constructor casts slots 1 to 17 into the base
 * fields in order. There are no includes, variables or observed fields, so the only state is
 * mDirtyFlags. invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyjw.dashizhiyiban.R;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot its view fills; slot numbers run from 1 to 17 in the same order
        // as the base constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_tq, 3);
        sViewsWithIds.put(R.id.iv_weather_top, 4);
        sViewsWithIds.put(R.id.rv_hour, 5);
        sViewsWithIds.put(R.id.rv_weather_day7, 6);
        sViewsWithIds.put(R.id.textView24, 7);
        sViewsWithIds.put(R.id.tv_dw, 8);
        sViewsWithIds.put(R.id.tv_fl, 9);
        sViewsWithIds.put(R.id.tv_kqzl, 10);
        sViewsWithIds.put(R.id.tv_limit_top, 11);
        sViewsWithIds.put(R.id.tv_quality_top, 12);
        sViewsWithIds.put(R.id.tv_ss, 13);
        sViewsWithIds.put(R.id.tv_tq, 14);
        sViewsWithIds.put(R.id.tv_wd, 15);
        sViewsWithIds.put(R.id.tv_zwx, 16);
        sViewsWithIds.put(R.id.wdv_show, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: 0 is the root CoordinatorLayout, and 1 to 17 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields; each cast must match the view's class in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.fentavel.tools.widget.view.WeatherDataView) bindings[17]
            );
        // The root has no field in the base class, so it is kept here and its tag is cleared.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until the first pass.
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no expression updates any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag bits: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
