/*
 * Builds the compass screen's binding from an inflated root. The static tables give each view its
 * slot, mapBindings fills six slots, and the private constructor hands those slots to the typed
 * fields. The only bound value is the title bar's fixed text, written when the full-rebind bit is
 * set; the included binding then runs its own pending work. Dirty state lives in mDirtyFlags,
 * guarded by synchronizing on this, and executeBindings reads and clears it in one step before
 * acting.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wyjw.dashizhiyiban.R;

public class ActivityCompassBindingImpl extends ActivityCompassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included title bar, and slots 2 to 5 the views found by
        // id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_fx, 2);
        sViewsWithIds.put(R.id.iv_znz, 3);
        sViewsWithIds.put(R.id.tv_dz, 4);
        sViewsWithIds.put(R.id.tv_jwd, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed local field, the title bar with id 0. Each cast must match its
        // slot, so tvFx comes from slot 2 although it is passed fourth.
        super(bindingComponent, root, 1
            , (com.fentavel.tools.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the title bar as a contained binding, so changes in it come back to
        // onFieldChange as local field 0.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any earlier bits and marks the title for rewriting. The
                // child is invalidated too, so it also rebinds.
                mDirtyFlags = 0x2L;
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
        // Pending work in the included binding counts as pending here too.
        return includeTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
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
        // Only a full rebind writes the title. A change flagged by 0x1 alone skips it but still
        // reaches executeBindingsOn below.
        if ((dirtyFlags & 0x2L) != 0) {
            this.includeTitleBar.setTitleStr("指南针");
        }
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag bits: 0x1 includeTitleBar, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
