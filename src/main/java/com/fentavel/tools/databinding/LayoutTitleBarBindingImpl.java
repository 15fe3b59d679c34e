/*
 * Binds the title bar's three variables to its views. Each setter stores its value, ORs its bit
 * into mDirtyFlags under the object lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears the flags together and touches only the views whose bit,
 * or the full-rebind bit, is set. The constructor maps the four views, clears their tags and calls
 * invalidateAll, so the first pass applies every variable, nulls included.
 */
package com.fentavel.tools.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 the root, 1 the back button, 2 the title, 3 the right-hand button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The right-hand button (slot 3) is passed before the title (slot 2) because that is the
        // base constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivLeftBack.setTag(null);
        this.ivTitleRight.setTag(null);
        this.tvTitleBarTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root so that later lookups by the root view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit alone is enough, since every mask
                // in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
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
        // 1: onClickListener, 2: titleRight, 3: titleStr
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setTitleRight((String) variable);
        }
        else if (3 == variableId) {
            setTitleStr((String) variable);
        }
        else {
            // Unknown ids return false, so a caller that sets variables by id can tell this layout
            // lacks that one.
            variableSet = false;
            }
        return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setTitleRight(@Nullable String TitleRight) {
        this.mTitleRight = TitleRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTitleStr(@Nullable String TitleStr) {
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        String titleRight = mTitleRight;
        String titleStr = mTitleStr;

        // Worked example: after only setTitleRight the flags are 0x2; 0x2 & 0x9 and 0x2 & 0xc are
        // 0, so only the right-hand button block runs.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivLeftBack.setOnClickListener(onClickListener);
            this.ivTitleRight.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivTitleRight.setText(titleRight);
            // TextUtils.isEmpty covers both null and "", so a cleared right title removes the
            // button from the layout and from clicks.
            this.ivTitleRight.setVisibility(TextUtils.isEmpty(titleRight) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvTitleBarTitle.setText(titleStr);
        }
    }
    // dirty flag bits: 0x1 onClickListener, 0x2 titleRight, 0x4 titleStr, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
