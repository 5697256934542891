/*
 * Resolves layout ids and root tags to the generated binding classes, and BR ids to their names.
 * Data binding first reads a root view's tag through getLayoutId, then passes the id to
 * getDataBinder, which calls that layout's static bind; bind checks the tag again before building.
 * Tags and ids outside the five bound layouts give 0 and null.
 */
package android.databinding;

import android.view.View;

import com.valdatec.milwaukeebus.BR;
import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.databinding.ListItemFavoriteBinding;
import com.valdatec.milwaukeebus.databinding.ListItemRouteBinding;
import com.valdatec.milwaukeebus.databinding.ViewMainBinding;
import com.valdatec.milwaukeebus.databinding.ViewRoutesBinding;
import com.valdatec.milwaukeebus.databinding.ViewStopsBinding;

/**
 * Maps the app's bound layouts, known by their root tag "layout/NAME_0", to their binding
 * classes, as DataBindingUtil and ViewDataBinding expect the app to provide.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    /**
     * Compares layoutId against each bound layout in turn; any other id, including the 0 that
     * getLayoutId returns for an unknown tag, gets null rather than an exception.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.view_main) {
            return ViewMainBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.view_routes) {
            return ViewRoutesBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.view_stops) {
            return ViewStopsBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.list_item_route) {
            return ListItemRouteBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.list_item_favorite) {
            return ListItemFavoriteBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /** No bound layout has a merge root, so none binds several views. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // A view inflated without data binding has no tag, so null maps to 0, the same as an
        // unknown tag.
        if (tag == null) {
            return 0;
        }
        // Each tag ends in _0, the suffix that the bind methods check on the root view; for
        // example "layout/view_stops_0" gives R.layout.view_stops.
        switch (tag) {
            case "layout/view_main_0":
                return R.layout.view_main;
            case "layout/view_routes_0":
                return R.layout.view_routes;
            case "layout/view_stops_0":
                return R.layout.view_stops;
            case "layout/list_item_route_0":
                return R.layout.list_item_route;
            case "layout/list_item_favorite_0":
                return R.layout.list_item_favorite;
            default:
                return 0;
        }
    }

    /**
     * Turns a BR id back into the variable name it was generated from, for example BR.route into
     * "route"; an id not in this set gives null.
     */
    String convertBrIdToString(int id) {
        switch (id) {
            case BR._all:
                return "_all";
            case BR.buttonListener:
                return "buttonListener";
            case BR.hideProgress:
                return "hideProgress";
            case BR.route:
                return "route";
            case BR.routes:
                return "routes";
            case BR.stop:
                return "stop";
            default:
                return null;
        }
    }
}
