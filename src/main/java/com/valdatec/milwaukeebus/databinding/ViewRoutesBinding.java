/*
 * Binds a list of routes to a layout whose root is a RoutesView holding a RecyclerView and a
 * ProgressBar. The list is shown only when the routes are non-null and non-empty, and the progress
 * bar is shown otherwise. setRoutes and invalidateAll record change bits in mDirtyFlags under the
 * object's lock and then request a rebind. executeBindings later takes and clears those bits in
 * one step and does only the work they call for. The static inflate and bind factories build an
 * instance, either through DataBindingUtil or directly after checking the root view's tag.
 */
package com.valdatec.milwaukeebus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdatec.milwaukeebus.BR;
import com.valdatec.milwaukeebus.R;

public class ViewRoutesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView list;
    private final com.valdatec.milwaukeebus.routes.RoutesView routesView;
    private final android.widget.ProgressBar progressBar;
    // variables
    private java.util.List<com.valdatec.milwaukeebus.routes.Route> mRoutes;

    public ViewRoutesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the three views in layout order: index 0 is the RoutesView root, 1
        // the RecyclerView and 2 the ProgressBar. Each view's tag is then reset to null once it
        // has been located.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[1];
        this.list.setTag(null);
        this.routesView = (com.valdatec.milwaukeebus.routes.RoutesView) bindings[0];
        this.routesView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first executeBindings both sets fixed size on the list and
        // computes visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. Bit 0x2 alone is enough because
                // executeBindings treats it like a routes change (mask 0x3) and also applies
                // setHasFixedSize.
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
            case BR.routes:
                // A value that is not a List fails at this cast with ClassCastException. An
                // unknown id leaves state untouched and returns false.
                setRoutes((java.util.List<com.valdatec.milwaukeebus.routes.Route>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRoutes(java.util.List<com.valdatec.milwaukeebus.routes.Route> routes) {
        this.mRoutes = routes;
        synchronized(this) {
            // Bit 0x1 marks routes as changed. The field is written before the flag so the rebind
            // reads the new list.
            mDirtyFlags |= 0x1;
        }
        super.requestRebind();
    }
    public java.util.List<com.valdatec.milwaukeebus.routes.Route> getRoutes() {
        return mRoutes;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super constructor was given a count of 0,
        // so no change is ever reported from here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step. A setter that runs during the
            // bind therefore sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean routesEmpty = false;
        boolean routesNotEmpty = false;
        boolean routesIsNotNull = false;
        boolean listVisible = false;
        boolean progressVisible = false;
        java.util.List<com.valdatec.milwaukeebus.routes.Route> routes = mRoutes;
        boolean routesIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                routesIsNotNull = (routes) != (null);
                routesIsNull = (routes) == (null);
        }
        // Bits 0x4/0x8 and 0x10/0x20 record which branch of each null test applies. isEmpty is
        // read only when a non-null branch (0x8 or 0x10) is taken.
        if ((dirtyFlags & 0x3L) != 0) {
            if(routesIsNotNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if(routesIsNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Example: if routes is an empty list, bits 0x8 and 0x10 are set, routesEmpty becomes true
        // and routesNotEmpty false, so the list is hidden and the progress bar shown. If routes is
        // null, neither bit is set and isEmpty is never called.
        if ((dirtyFlags & 0x18L) != 0) {
            if(routes != null) {
                // read routes.isEmpty()
                routesEmpty = routes.isEmpty();
            }
            if((dirtyFlags & 0x8L) != 0) {
                // read !routes.isEmpty()
                routesNotEmpty = !routesEmpty;
            }
        }
        // The two results are always opposite (null gives false/true, empty gives false/true,
        // non-empty gives true/false), so exactly one of the list and the progress bar is visible.
        if ((dirtyFlags & 0x3L) != 0) {

                // read routes != null ? !routes.isEmpty() : false
                listVisible = ((routesIsNotNull) ? (routesNotEmpty) : false);
                // read routes == null ? true : routes.isEmpty()
                progressVisible = ((routesIsNull) ? (true) : routesEmpty);
        }
        // Only an invalidateAll pass carries bit 0x2. Fixed size is therefore set on the first
        // bind and not on every routes change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.list.setHasFixedSize(true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.valdatec.milwaukeebus.ui.BindingAdapters.setVisible(this.list, listVisible);
            com.valdatec.milwaukeebus.ui.BindingAdapters.setVisible(this.progressBar, progressVisible);
        }
    }

    public static ViewRoutesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRoutesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ViewRoutesBinding) DataBindingUtil.inflate(inflater, R.layout.view_routes, root, attachToRoot,
                bindingComponent);
    }

    public static ViewRoutesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRoutesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.view_routes, null, false), bindingComponent);
    }

    public static ViewRoutesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRoutesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from view_routes are rejected, judged by the tag on their root.
        if (!"layout/view_routes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRoutesBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routes
        flag 1 (0x2L): null
        flag 2 (0x4L): routes != null is false
        flag 3 (0x8L): routes != null is true
        flag 4 (0x10L): routes == null is false
        flag 5 (0x20L): routes == null is true
    flag mapping end*/
}
