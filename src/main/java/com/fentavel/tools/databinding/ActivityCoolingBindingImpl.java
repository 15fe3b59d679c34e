/*
 * Wires the cooling screen. mapBindings fills eight slots from the root, the private constructor
 * hands them to the typed fields, and executeBindings puts the click listener on the cooling
 * button and a fixed title in the included title bar. Changes are tracked in mDirtyFlags, guarded
 * by synchronizing on this. setOnClickListener sets its bit and asks for a rebind, and
 * invalidateAll sets the full-rebind bit. executeBindings takes and clears all bits at once, then
 * applies what they mark.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wyjw.dashizhiyiban.R;

public class ActivityCoolingBindingImpl extends ActivityCoolingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: 0 the root, 1 the cooling button, 2 the title bar, 3 to 7 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The button in slot 1 appears in neither table. It is found by the tag on the view, which
        // the constructor clears afterwards.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_cooling, 3);
        sViewsWithIds.put(R.id.tv_cooling, 4);
        sViewsWithIds.put(R.id.tv_cooling_center, 5);
        sViewsWithIds.put(R.id.tv_cooling_tips, 6);
        sViewsWithIds.put(R.id.container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCoolingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCoolingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed local field, the title bar with id 0. Each cast must match its
        // slot, so container comes from slot 7 although it is passed second.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.fentavel.tools.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.btnCooling.setTag(null);
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than or-ing it in, so earlier bits are dropped. 0x4 alone
                // still covers the listener, because the listener test in executeBindings checks
                // 0x6.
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
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the onClickListener variable, the same id passed to notifyPropertyChanged. Any
        // other id is refused with false. A value of the wrong type fails the cast with
        // ClassCastException.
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
            mDirtyFlags |= 0x2L;
        }
        // Property observers learn of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title bar; no other id is observed.
                return onChangeIncludeTitleBar((com.fentavel.tools.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.fentavel.tools.databinding.LayoutTitleBarBinding IncludeTitleBar, int fieldId) {
        // Field id 0 means the whole object changed. Any specific property id returns false and
        // sets no bit.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 is the listener bit or the full-rebind bit, so after invalidateAll the listener is
        // set again even if it did not change. A null listener clears the button's handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCooling.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title is written only on a full rebind, but the child's own pending work still
            // runs below.
            this.includeTitleBar.setTitleStr("手机降温");
        }
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag bits: 0x1 includeTitleBar, 0x2 onClickListener, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
