/*
 * Binds a Stop to a favorites list row, showing its name in a TextView and its favorite state in a
 * CheckBox. Setters record what changed in a bit mask and request a rebind. executeBindings later
 * takes and clears the mask under a lock, and pushes values into the views only when a relevant
 * bit is set. The static inflate and bind methods create the object from the list_item_favorite
 * layout, and bind refuses any view whose tag doesn't mark it as that layout's root.
 */
package com.valdatec.milwaukeebus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatec.milwaukeebus.BR;
import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.stops.Stop;

public class ListItemFavoriteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // routeInfo has no bound expression, so it is found by its id and stored at slot 3 rather
        // than through a binding tag.
        sViewsWithIds.put(R.id.routeInfo, 3);
    }
    // views
    /**
     * The Checkbox.
     */
    public final CheckBox checkBox;
    private final RelativeLayout rootLayout;
    private final TextView stopName;
    public final TextView routeInfo;
    private Stop mStop;

    // runtime
    private long mDirtyFlags = -1;

    public ListItemFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: indices 0 to 2 come from binding tags in the layout, and index 3
        // comes from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        // The tags that located the views are no longer needed once the views are found, so they
        // are cleared.
        this.checkBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stopName = (TextView) bindings[2];
        this.stopName.setTag(null);
        this.routeInfo = (TextView) bindings[3];
        setRootTag(root);
        // Makes the first executeBindings write every view even if no Stop is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything, and bit 0x1, set by setStop, means the Stop
            // changed. executeBindings tests both bits with the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Other variable ids return false, so the caller can tell this layout has no such
            // variable.
            case BR.stop:
                setStop((Stop) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bind the given Stop to the layout field.
     *
     * @param stop The Stop to bind.
     */
    public void setStop(Stop stop) {
        this.mStop = stop;
        synchronized (this) {
            // OR-ing keeps bits that are already pending, so an earlier change not yet rebound is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Stop getStop() {
        return mStop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock means a racing setter either lands in this
            // pass or leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        final com.valdatec.milwaukeebus.stops.Stop stop = mStop;
        boolean stopFavorite = false;
        java.lang.String name = null;

        // With a null Stop the defaults stand, so the box is unchecked and the name is cleared.
        if ((dirtyFlags & 0x3L) != 0 && stop != null) {
            stopFavorite = stop.isFavorite();
            name = stop.getName();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.checkBox.setChecked(stopFavorite);
            this.stopName.setText(name);
        }
    }

    public static ListItemFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemFavoriteBinding) DataBindingUtil.inflate(inflater, com.valdatec.milwaukeebus.R.layout.list_item_favorite, root, attachToRoot, bindingComponent);
    }

    public static ListItemFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemFavoriteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(com.valdatec.milwaukeebus.R.layout.list_item_favorite, null, false), bindingComponent);
    }

    public static ListItemFavoriteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemFavoriteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag, so a view from any other layout throws
        // RuntimeException here.
        if (!"layout/list_item_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemFavoriteBinding(bindingComponent, view);
    }
}
