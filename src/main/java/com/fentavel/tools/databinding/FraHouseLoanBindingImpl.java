/*
 * Finds the house loan form's views with one mapBindings pass over the root and hands them to the
 * parent as typed fields. The layout declares no variables or watched fields, so setVariable and
 * onFieldChange both return false. A rebind only clears the single dirty bit that invalidateAll
 * sets, and hasPendingBindings reports whether that bit is still set.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyjw.dashizhiyiban.R;

public class FraHouseLoanBindingImpl extends FraHouseLoanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to the slot mapBindings fills when it meets a view with that id; slot
        // 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_money, 1);
        sViewsWithIds.put(R.id.ll_hkfs, 2);
        sViewsWithIds.put(R.id.tv_fs, 3);
        sViewsWithIds.put(R.id.ll_fkns, 4);
        sViewsWithIds.put(R.id.tv_ns, 5);
        sViewsWithIds.put(R.id.ll_dklr, 6);
        sViewsWithIds.put(R.id.tv_lr, 7);
        sViewsWithIds.put(R.id.ll_fkrq, 8);
        sViewsWithIds.put(R.id.tv_rq, 9);
        sViewsWithIds.put(R.id.btn_math, 10);
    }

    public FraHouseLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot used, 10, plus one, so the array holds the root and all ten
        // listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FraHouseLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts follow the
        // parent's parameter order rather than slot order: the Button comes from slot 10 but is
        // passed first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.cl.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x1 and schedules the first pass; until that
        // pass runs, hasPendingBindings returns true.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag bits: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
