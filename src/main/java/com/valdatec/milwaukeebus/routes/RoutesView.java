/*
 * Route list screen. On inflate it binds its layout and gives the list a vertical
 * LinearLayoutManager. The adapter exists only once a selection listener is set, and after that
 * each route list goes to both the adapter and the binding. Errors appear as short snackbars.
 */
package com.valdatec.milwaukeebus.routes;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valdatec.milwaukeebus.DeveloperFeedbackException;
import com.valdatec.milwaukeebus.databinding.ViewRoutesBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class RoutesView extends FrameLayout implements RoutesScreen {
    private RoutesAdapter adapter;
    private ViewRoutesBinding binding;

    public RoutesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            binding = DataBindingUtil.bind(this);
            binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void setRoutes(@NotNull List<? extends Route> routes) {
        // Routes delivered before setRouteDirectionSelectedListener are dropped with a warning
        // rather than kept, so callers must set the listener first.
        if (adapter == null) {
            Timber.w(new DeveloperFeedbackException(), "Got a call to setRoutes but no adapter has been configured! Ignoring the call.");
        } else {
            // The cast only changes the list's static type. The same list object is passed to both
            // the adapter and the binding.
            adapter.setRoutes((List<Route>) routes);
            binding.setRoutes((List<Route>) routes);
        }
    }

    @Override
    public void showError(@NotNull String message) {
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setRouteDirectionSelectedListener(@NotNull RouteDirectionSelectedListener listener) {
        // Each call builds a new adapter, so any routes shown earlier disappear until setRoutes
        // runs again.
        adapter = new RoutesAdapter(listener);
        binding.list.setAdapter(adapter);
    }
}
