/*
 * Shows the route list. onCreateView gets a view from ViewFactory. onViewCreated treats that view
 * as a RoutesScreen, injects the fragment, installs a selection listener and subscribes to the
 * presenter's routes. onDestroyView cancels the subscription and drops the screen and presenter.
 * Picking either direction of a route logs a content view and swaps in a stop list for that route
 * and direction, on the back stack.
 */
package com.valdatec.milwaukeebus.routes;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.valdatec.milwaukeebus.App;
import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.SimpleSubscriber;
import com.valdatec.milwaukeebus.core.ViewFactory;
import com.valdatec.milwaukeebus.stops.RouteDirectionTitleFormatter;
import com.valdatec.milwaukeebus.stops.StopsFragment;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.subscriptions.CompositeSubscription;

public class RoutesFragment extends Fragment {
    public static RoutesFragment newInstance() {
        return new RoutesFragment();
    }

    private RoutesScreen screen;

    @Inject
    RoutesPresenter presenter;

    @Inject
    Answers answers;

    private CompositeSubscription subscriptions;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewFactory.Companion.getView(getClass(), inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast expects the view built for this class to implement RoutesScreen; any other view
        // throws ClassCastException here.
        screen = (RoutesScreen) view;
        // onDestroyView sets presenter to null. Injecting here, rather than once in onCreate,
        // supplies a presenter again each time the view is re-created.
        App.get(getContext()).inject(this);
        subscriptions = new CompositeSubscription();
        // The listener must be set before routes arrive. RoutesView creates its adapter only in
        // setRouteDirectionSelectedListener and drops any setRoutes call made while it has no
        // adapter.
        screen.setRouteDirectionSelectedListener(new RouteDirectionSelectedListener() {
            @Override
            public void onDirection1Selected(@NotNull Route route) {
                answers.logContentView(new ContentViewEvent().putContentName(RouteDirectionTitleFormatter.format(getContext(), route.getId(), route.getDirection1()).toString())
                        .putContentType("Route stops")
                        .putContentId("route-" + route.getId()));
                // The transaction runs in the manager that holds the parent fragment, so this
                // fragment must be nested. It replaces what sits in R.id.content, the container
                // where MainActivity adds MainFragment, and addToBackStack lets Back return here.
                getParentFragment().getFragmentManager().beginTransaction()
                        .replace(R.id.content, StopsFragment.Companion.newInstance(route.getId(), route.getDirection1()), StopsFragment.Companion.tag())
                        .addToBackStack(null)
                        .commit();
            }

            @Override
            public void onDirection2Selected(@NotNull Route route) {
                // Same as direction 1 but titled and loaded with the second direction. The content
                // id is shared by both directions, for example "route-12" for route id 12.
                answers.logContentView(new ContentViewEvent().putContentName(RouteDirectionTitleFormatter.format(getContext(), route.getId(), route.getDirection2()).toString())
                        .putContentType("Route stops")
                        .putContentId("route-" + route.getId()));
                getParentFragment().getFragmentManager().beginTransaction()
                        .replace(R.id.content, StopsFragment.Companion.newInstance(route.getId(), route.getDirection2()), StopsFragment.Companion.tag())
                        .addToBackStack(null)
                        .commit();
            }
        });
        subscriptions.add(presenter.listRoutes().subscribe(new SimpleSubscriber<List<Route>>() {
            @Override
            public void onNext(List<Route> routes) {
                screen.setRoutes(routes);
            }

            @Override
            public void onError(Throwable t) {
                // The error message is shown on screen first, then the throwable goes on to
                // SimpleSubscriber's own handling.
                screen.showError(t.getLocalizedMessage());
                super.onError(t);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before screen is set to null keeps a late onNext or onError from reaching
        // a null screen.
        subscriptions.unsubscribe();
        presenter = null;
        screen = null;
        super.onDestroyView();
    }
}
