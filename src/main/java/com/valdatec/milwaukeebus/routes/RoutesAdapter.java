/*
 * Shows routes in a RecyclerView, one data-bound card each. setRoutes replaces the whole list and
 * redraws every row. Each bind gives the card's binding its route and a new click listener. That
 * listener tells the RouteDirectionSelectedListener which of the card's two direction buttons was
 * tapped.
 */
package com.valdatec.milwaukeebus.routes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdatec.milwaukeebus.databinding.ListItemRouteBinding;

import java.util.Collections;
import java.util.List;

/**
 * One card per route; its two direction buttons report the route to the listener.
 */
public class RoutesAdapter extends RecyclerView.Adapter<RoutesAdapter.ViewHolder> {

    private final RouteDirectionSelectedListener listener;
    /**
     * Starts as the shared immutable empty list, so the item count is 0 until setRoutes is called.
     */
    private List<Route> routes = Collections.emptyList();

    public RoutesAdapter(RouteDirectionSelectedListener listener) {
        this.listener = listener;
    }

    public void setRoutes(List<Route> routes) {
        // The list is held as given. notifyDataSetChanged redraws every row, since no finer change
        // is worked out.
        this.routes = routes;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemRouteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Route route = routes.get(position);
        holder.binding.setRoute(route);
        holder.binding.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than direction1 that uses this listener is reported as direction
                // 2.
                if (v == holder.binding.direction1) {
                    listener.onDirection1Selected(route);
                } else {
                    listener.onDirection2Selected(route);
                }
            }
        });
        // Applies the new route and listener now rather than on the next frame, so a recycled card
        // does not briefly show the previous route.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemRouteBinding binding;

        ViewHolder(ListItemRouteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
