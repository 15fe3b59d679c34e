/*
 * Builds the phone-speed binding by mapping an inflated view tree into eleven slots and keeping a
 * bit mask of pending updates. Setting the click listener, invalidating, or a change in either
 * included binding sets a bit and requests a rebind. executeBindings then takes and clears the
 * mask under a lock and applies only the work the bits select. It applies the listener to the back
 * button and the title text to the included title bar, then runs both nested bindings. The
 * constructor calls invalidateAll, so the first pass always sets the title.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wyjw.dashizhiyiban.R;

public class ActivityPhoneSpeedBindingImpl extends ActivityPhoneSpeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots in total. Slot 0 is the root, slot 1 is the back button, slots 2
        // and 3 are the included layouts, and slots 4 to 10 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The includes live directly inside slot 0, the root view, and their bindings are stored
        // in slots 2 and 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar", "layout_speed_scan"},
            new int[] {2, 3},
            new int[] {R.layout.layout_title_bar, R.layout.layout_speed_scan});
        // These views are found only by resource id, because they carry no bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_speed_progress_bg, 4);
        sViewsWithIds.put(R.id.iv_anim, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.tv_speed_tips, 7);
        sViewsWithIds.put(R.id.iv_speed_complete, 8);
        sViewsWithIds.put(R.id.tv_progress2, 9);
        sViewsWithIds.put(R.id.tv_speed_tips2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhoneSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array, so each field below is read from a
        // fixed slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two observed nested bindings: llScan is field 0 and
        // includeTitleBar is field 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.fentavel.tools.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.fentavel.tools.databinding.LayoutSpeedScanBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.fentavel.tools.widget.view.MediumBoldTextView) bindings[7]
            , (com.fentavel.tools.widget.view.MediumBoldTextView) bindings[10]
            );
        // Clears the binding tag that was placed on the view, now that the view has been captured
        // in its slot.
        this.btnBack.setTag(null);
        // Registers the child binding so that it follows this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(this.includeTitleBar);
        setContainedBinding(this.llScan);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets the mask to all ones, and this call replaces it with 0x8, so
        // the first executeBindings does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here rather than OR-ing drops any single-purpose bits. 0x8 already
                // covers the listener through the 0xc mask.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated as well, so a full rebind also resets the title bar and the
        // scan layout.
        includeTitleBar.invalidateAll();
        llScan.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock that executeBindings uses to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (llScan.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is recognised. Returning false for any other id tells the caller that
        // this layout has no such variable.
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
            // For example, with a mask of 0, setting a listener makes it 0x4. The next pass then
            // sees 0x4 & 0xc set and 0x4 & 0x8 clear, so it rebinds the button but not the title.
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 lets observers of the bindable getter see the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included layouts observe LiveData against the same owner.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
        llScan.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order in which the nested bindings were registered. Any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlScan((com.fentavel.tools.databinding.LayoutSpeedScanBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTitleBar((com.fentavel.tools.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlScan(com.fentavel.tools.databinding.LayoutSpeedScanBinding LlScan, int fieldId) {
        // Field id 0 means the whole nested binding changed. The bit set here only keeps
        // hasPendingBindings true until the next executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.fentavel.tools.databinding.LayoutTitleBarBinding IncludeTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means that any bit set during this pass survives
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so both the check and the assignment use the same value even
        // if it is replaced concurrently.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0xc is listener (0x4) or full rebind (0x8). A null listener is applied as well, which
        // clears the button's handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnBack.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.includeTitleBar.setTitleStr("手机加速");
        }
        // Nested bindings run after the title is assigned, so they see the new title in the same
        // pass.
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(llScan);
    }
    // dirty flag bits: 0x1 llScan, 0x2 includeTitleBar, 0x4 onClickListener, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
