/*
 * Shows favorite stops in a ListFragment, loading them from an injected presenter and passing row
 * clicks and favorite toggles back to it. View setup injects dependencies first, then builds the
 * adapter, then subscribes. Each emitted list replaces the adapter's data and reveals the list,
 * and the subscription is dropped when the view is destroyed.
 */
package com.valdatec.milwaukeebus.favorites;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.valdatec.milwaukeebus.App;
import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.SimpleSubscriber;
import com.valdatec.milwaukeebus.stops.Stop;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class FavoritesFragment extends ListFragment {

    @Inject FavoritesPresenter presenter;
    private FavoritesAdapter adapter;
    private Subscription subscription;

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before the adapter is built, because the presenter is passed to it
        // as the favorite listener.
        App.get(getActivity()).inject(this);
        adapter = new FavoritesAdapter(getActivity(), presenter);
        setListAdapter(adapter);
        setEmptyText(getString(R.string.no_favorites));

        // Until the first emission the ListFragment keeps its progress state. setListShown(true)
        // then reveals either the list or the empty text.
        subscription = presenter.loadFavorites().subscribe(new SimpleSubscriber<List<Stop>>() {
            @Override
            public void onNext(List<Stop> stops) {
                adapter.swapData(stops);
                setListShown(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here stops emissions from reaching the adapter and list after teardown.
        // The subscription is set only in onViewCreated, so this depends on that method having
        // run.
        subscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The item is taken from the adapter's current list at the clicked position.
        presenter.monitorStop(adapter.getItem(position));
    }
}
