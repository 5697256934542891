/*
 * Binds a Route and a shared click listener to a route card. The card is tinted with the route's
 * color, two TextViews show its id and name, and two Buttons show its directions through
 * DirectionConverter. Each setter sets its own bit in a dirty mask and requests a rebind.
 * executeBindings snapshots and clears the mask. It then rewrites the route views only when the
 * route or invalidate-all bit is set, and reattaches the listener only when the listener or
 * invalidate-all bit is set. The inflate and bind methods build the object from the
 * list_item_route layout after checking the root's tag.
 */
package com.valdatec.milwaukeebus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valdatec.milwaukeebus.BR;
import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.directions.DirectionConverter;
import com.valdatec.milwaukeebus.routes.Route;

public class ListItemRouteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is located by id, so all five are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    /**
     * The First direction.
     */
    public final Button direction1;
    /**
     * The Second direction.
     */
    public final Button direction2;
    private final CardView cardView;
    private final TextView routeId;
    /**
     * The Route name.
     */
    public final TextView routeName;
    private View.OnClickListener mButtonListener;
    private Route mRoute;

    // runtime
    private long mDirtyFlags = -1;

    public ListItemRouteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the card at the root, slots 1 and 2 are the id and name TextViews, and slots 3
        // and 4 are the two direction Buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.direction1 = (Button) bindings[3];
        this.direction1.setTag(null);
        this.direction2 = (Button) bindings[4];
        this.direction2.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.routeId = (TextView) bindings[1];
        this.routeId.setTag(null);
        this.routeName = (TextView) bindings[2];
        this.routeName.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass fills every view and attaches the
        // listener even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for a listener change, 0x2 for a route change and 0x4 for
            // invalidate all.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.buttonListener:
                setButtonListener((View.OnClickListener) variable);
                break;
            case BR.route:
                setRoute((Route) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        // Returns false for ids this layout does not declare.
        return variableSet;
    }

    public void setButtonListener(View.OnClickListener buttonListener) {
        this.mButtonListener = buttonListener;
        synchronized (this) {
            // Sets only the listener bit, so executeBindings reattaches the listeners without
            // rereading the route.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public View.OnClickListener getButtonListener() {
        return mButtonListener;
    }

    /**
     * Bind the given Route to the layout field.
     *
     * @param route The route to bind.
     */
    public void setRoute(Route route) {
        this.mRoute = route;
        synchronized (this) {
            // Sets only the route bit, so the views are refreshed but the listeners are not
            // reassigned.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public Route getRoute() {
        return mRoute;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the mask and zeroing it in one locked step keeps a concurrent setter's bit for
        // the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener buttonListener = mButtonListener;
        java.lang.String routeDirection2 = null;
        java.lang.String routeDirection1 = null;
        java.lang.String routeName = null;
        java.lang.String routeColor = null;
        java.lang.String routeId = null;
        final com.valdatec.milwaukeebus.routes.Route route = mRoute;
        int routeColorColorValue = 0;

        // 0x6 is the route bit or the invalidate bit. After setButtonListener alone the mask is
        // 0x1, and 0x1 & 0x6 = 0, so both route blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            if (route != null) {
                // read route.direction2
                routeDirection2 = route.getDirection2();
                // read route.name
                routeName = route.getName();
                // read route.direction1
                routeDirection1 = route.getDirection1();
                // read route.id
                routeId = route.getId();
                // read route.color
                routeColor = route.getColor();
            }
            // With no route or no color, the value stays 0, a fully transparent card.
            // Color.parseColor turns "#FF0000" into 0xFFFF0000 and throws IllegalArgumentException
            // for text it can't parse.
            if (routeColor != null) {
                // read Color.parseColor(route.color)
                routeColorColorValue = Color.parseColor(routeColor);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.valdatec.milwaukeebus.directions.DirectionConverter.setDirectionText(this.direction1, routeDirection1);
            com.valdatec.milwaukeebus.directions.DirectionConverter.setDirectionText(this.direction2, routeDirection2);
            // A route with a single direction has no second button.
            this.direction2.setVisibility(routeDirection2 == null ? View.GONE : View.VISIBLE);
            // view backgroundColor
            this.cardView.setCardBackgroundColor(routeColorColorValue);
            this.routeId.setText(routeId);
            this.routeName.setText(routeName);
        }
        // 0x5 is the listener bit or the invalidate bit. After setRoute alone the mask is 0x2, and
        // 0x2 & 0x5 = 0, so the listeners stay as they were. Both buttons share one listener,
        // which must tell them apart by the View it receives.
        if ((dirtyFlags & 0x5L) != 0) {

            // view onClick
            this.direction1.setOnClickListener(buttonListener);
            // view onClick
            this.direction2.setOnClickListener(buttonListener);
        }
    }

    public static ListItemRouteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemRouteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemRouteBinding) DataBindingUtil.inflate(inflater, com.valdatec.milwaukeebus.R.layout.list_item_route, root, attachToRoot, bindingComponent);
    }

    public static ListItemRouteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemRouteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag through bind.
        return bind(inflater.inflate(com.valdatec.milwaukeebus.R.layout.list_item_route, null, false), bindingComponent);
    }

    public static ListItemRouteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemRouteBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, throws RuntimeException here.
        if (!"layout/list_item_route_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRouteBinding(bindingComponent, view);
    }
}
