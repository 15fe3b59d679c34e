/*
 * Binds activity_marquee_edit: the constructor maps the root, the included title bar and ten views
 * into an eleven-slot array, and executeBindings later applies the click listener and the title
 * text. Three bits in mDirtyFlags decide the work: setOnClickListener sets the listener bit,
 * onFieldChange the title-bar bit, and invalidateAll the full-rebind bit. Each write to the flags
 * holds the object's lock, and executeBindings reads and clears them in one locked step before
 * touching any view.
 */
package com.fentavel.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wyjw.dashizhiyiban.R;

public class ActivityMarqueeEditBindingImpl extends ActivityMarqueeEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven entries match the slot count; the title bar is included under the root, and its
        // binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {4}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Only these six views are looked up by id. Slots 1 to 3, the two rings and the button,
        // are absent here and are found through their layout tags instead.
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.seek_bar, 6);
        sViewsWithIds.put(R.id.tv_size, 7);
        sViewsWithIds.put(R.id.seek_bar_speed, 8);
        sViewsWithIds.put(R.id.tv_speed, 9);
        sViewsWithIds.put(R.id.st_scroll, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMarqueeEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMarqueeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fentavel.tools.widget.RingView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (com.fentavel.tools.databinding.LayoutTitleBarBinding) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.Switch) bindings[10]
            , (com.fentavel.tools.widget.RingView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The tags that located slots 1 to 3 are cleared once the views are held.
        this.textColor.setTag(null);
        this.bgColor.setTag(null);
        this.btnShow.setTag(null);
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so the all-ones start value becomes only the
                // full-rebind bit, 0x4.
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
            // A value of another type makes this cast throw ClassCastException.
            setOnClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Marks only the listener bit, so the next pass rewires the three views without
            // resetting the title.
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

        // 0x6 covers the listener and full-rebind bits. After setOnClickListener alone the flags
        // are 0x2: 0x2 & 0x6 is non-zero, so the listener is applied, while 0x2 & 0x4 is zero, so
        // the title is left as it is. A null listener is applied too, which removes any earlier
        // one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.textColor.setOnClickListener(onClickListener);
            this.bgColor.setOnClickListener(onClickListener);
            this.btnShow.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeTitleBar.setTitleStr("弹幕");
        }
        // Runs on every pass, even when only the title-bar bit 0x1 is set.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag bits: 0x1 includeTitleBar, 0x2 onClickListener, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
