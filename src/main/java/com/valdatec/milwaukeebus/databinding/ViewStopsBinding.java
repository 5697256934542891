/*
 * Binds a single hideProgress flag to a layout whose root is a StopsView holding a ListView and a
 * ProgressBar, switching which of the two is visible. setHideProgress sets bit 0x1 in mDirtyFlags
 * under the object's lock and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits, then applies visibility. The static inflate and bind factories create
 * instances, and bind checks the root's layout tag first.
 */
package com.valdatec.milwaukeebus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdatec.milwaukeebus.BR;
import com.valdatec.milwaukeebus.R;

public class ViewStopsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ListView list;
    private final com.valdatec.milwaukeebus.stops.StopsView stopsView;
    private final android.widget.ProgressBar progressBar;
    // variables
    private boolean mHideProgress;

    public ViewStopsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The views are mapped in layout order: index 0 is the StopsView root, 1 the ListView and
        // 2 the ProgressBar. Each one's tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (android.widget.ListView) bindings[1];
        this.list.setTag(null);
        this.stopsView = (com.valdatec.milwaukeebus.stops.StopsView) bindings[0];
        this.stopsView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set so the first executeBindings applies visibility from the default
        // false value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.hideProgress:
                // A null Boolean fails when it is unboxed for setHideProgress. An unknown id
                // returns false without changing any state.
                setHideProgress((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHideProgress(boolean hideProgress) {
        this.mHideProgress = hideProgress;
        synchronized(this) {
            // The field is written before bit 0x1 is set, so the pending rebind reads the new
            // value.
            mDirtyFlags |= 0x1;
        }
        super.requestRebind();
    }
    public boolean getHideProgress() {
        return mHideProgress;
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
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the bind schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        boolean hideProgress = mHideProgress;
        boolean progressVisible = false;

        // Both bits fall under mask 0x3, so a setter call and invalidateAll lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {
                progressVisible = !hideProgress;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The list's visibility follows hideProgress directly and the progress bar's follows
            // its negation. True shows the list and hides the bar, and false does the reverse, so
            // exactly one is visible.
            com.valdatec.milwaukeebus.ui.BindingAdapters.setVisible(this.list, hideProgress);
            com.valdatec.milwaukeebus.ui.BindingAdapters.setVisible(this.progressBar, progressVisible);
        }
    }

    public static ViewStopsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewStopsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ViewStopsBinding) DataBindingUtil.inflate(inflater, R.layout.view_stops, root, attachToRoot,
                bindingComponent);
    }

    public static ViewStopsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewStopsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_stops, null, false), bindingComponent);
    }

    public static ViewStopsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewStopsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from view_stops are rejected, judged by the root tag.
        if (!"layout/view_stops_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStopsBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
