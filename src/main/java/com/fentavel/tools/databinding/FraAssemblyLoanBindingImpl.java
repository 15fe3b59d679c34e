/*
 * Turns the inflated loan form into a FraAssemblyLoanBinding: mapBindings fills fourteen slots,
 * and the constructor casts them into the base fields. The binding cycle then runs with nothing to
 * bind. mDirtyFlags is the only state; invalidateAll sets it and executeBindings clears it without
 * touching a view.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyjw.dashizhiyiban.R;

public class FraAssemblyLoanBindingImpl extends FraAssemblyLoanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for slots 1 to 13; slot 0 is the root, which is found by its layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_money, 1);
        sViewsWithIds.put(R.id.et_money2, 2);
        sViewsWithIds.put(R.id.ll_hkfs, 3);
        sViewsWithIds.put(R.id.tv_fs, 4);
        sViewsWithIds.put(R.id.ll_fkns, 5);
        sViewsWithIds.put(R.id.tv_ns, 6);
        sViewsWithIds.put(R.id.ll_sylr, 7);
        sViewsWithIds.put(R.id.tv_lr, 8);
        sViewsWithIds.put(R.id.ll_gjjlr, 9);
        sViewsWithIds.put(R.id.tv_lr2, 10);
        sViewsWithIds.put(R.id.ll_fkrq, 11);
        sViewsWithIds.put(R.id.tv_rq, 12);
        sViewsWithIds.put(R.id.btn_math, 13);
    }

    public FraAssemblyLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the root LinearLayout, and 1 to 13 come from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FraAssemblyLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base-constructor order, not slot order: slot 13, the button, comes first
        // and slot 0 second. There are zero observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root and is also a base-class field, so no separate root field exists;
        // only its binding tag needs clearing.
        this.cl.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 until the first executeBindings clears it.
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
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags; there is no expression to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag bits: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
