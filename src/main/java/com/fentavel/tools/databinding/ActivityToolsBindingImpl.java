/*
 * Connects the tools screen layout to its binding: the constructor maps the inflated views into a
 * nine-slot array and queues a first pass. mDirtyFlags, locked on this, records changes.
 * executeBindings takes and clears those flags, then gives the click listener to six TextViews and
 * a fixed title to the included title bar. That title bar binding is a child, and it receives
 * invalidation, pending checks and the lifecycle owner.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wyjw.dashizhiyiban.R;

public class ActivityToolsBindingImpl extends ActivityToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {7}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 6 are the listener TextViews, 7 is the title bar include
        // and 8 is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the title bar, which is observed as local field 0; the casts follow the
        // parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (com.fentavel.tools.databinding.LayoutTitleBarBinding) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.vTools01.setTag(null);
        this.vTools02.setTag(null);
        this.vTools03.setTag(null);
        this.vTools04.setTag(null);
        this.vTools05.setTag(null);
        this.vTools06.setTag(null);
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4, so the first pass sets the title and the
        // listener, which is null until set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return includeTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 1: onClickListener
        if (1 == variableId) {
            // Any other id returns false and changes nothing; a value that is not an
            // OnClickListener fails the cast.
            setOnClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass update only the six views; a null listener is also stored and
     * clears their listeners.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        // 0: includeTitleBar, a whole-object change forces another pass
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 updates no view in executeBindings; it only keeps hasPendingBindings
                // true until the next pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset in one locked step, so bits set while views are being updated survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after setOnClickListener the snapshot is 0x2. 0x2 & 0x6 = 0x2, so all six views
        // get the listener, and 0x2 & 0x4 = 0 skips the title. A snapshot of only 0x1 skips both
        // branches.
        if ((dirtyFlags & 0x6L) != 0) {
            this.vTools01.setOnClickListener(onClickListener);
            this.vTools02.setOnClickListener(onClickListener);
            this.vTools03.setOnClickListener(onClickListener);
            this.vTools04.setOnClickListener(onClickListener);
            this.vTools05.setOnClickListener(onClickListener);
            this.vTools06.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeTitleBar.setTitleStr("工具箱");
        }
        // Comes after setTitleStr so the new title is applied within this pass.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag bits: 0x1 includeTitleBar, 0x2 onClickListener, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
