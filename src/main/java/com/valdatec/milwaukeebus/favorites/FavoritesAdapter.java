/*
 * Supplies favorite stops to a list view, inflating each row through data binding and reporting
 * checkbox clicks to the listener given at construction. swapData replaces the backing list and
 * notifies observers. newView attaches a ViewHolder to each new row, and bindView reuses that
 * holder to set the stop, a route and direction title, and a click handler.
 */
package com.valdatec.milwaukeebus.favorites;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.Util;
import com.valdatec.milwaukeebus.databinding.ListItemFavoriteBinding;
import com.valdatec.milwaukeebus.stops.RouteDirectionTitleFormatter;
import com.valdatec.milwaukeebus.stops.Stop;
import com.valdatec.milwaukeebus.ui.BindableAdapter;

import java.util.Collections;
import java.util.List;

public class FavoritesAdapter extends BindableAdapter<Stop> {

    /**
     * Starts as an empty list, so getCount is 0 until swapData supplies data.
     */
    private List<Stop> stops = Collections.emptyList();
    private final OnFavoriteStateChangeListener favoriteStateChangeListener;

    public FavoritesAdapter(Context context, OnFavoriteStateChangeListener l) {
        super(context);
        this.favoriteStateChangeListener = Util.checkNotNull(l);
    }

    @Override
    public int getCount() {
        return stops.size();
    }

    @Override
    public Stop getItem(int position) {
        return stops.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is swapped or reordered.
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        final View result = inflater.inflate(R.layout.list_item_favorite, container, false);
        // The holder is stored in the row's tag so bindView can fetch its binding without binding
        // again. As a result, bindView needs rows created here.
        result.setTag(new ViewHolder(result));
        return result;
    }

    @Override
    public void bindView(final Stop stop, int position, View view) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        holder.binding.setStop(stop);
        holder.binding.routeInfo.setText(RouteDirectionTitleFormatter.format(getContext(), stop
                .getRoute(), stop.getDirection()));

        final CheckBox checkBox = holder.binding.checkBox;
        // A new listener is set on every bind, so a recycled row reports the stop it currently
        // shows rather than the one it held before.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
                favoriteStateChangeListener.onFavoriteStateChange(stop);
            }
        });
    }

    public void swapData(@NonNull List<Stop> stops) {
        Util.checkNotNull(stops);
        // The list is kept by reference, not copied.
        this.stops = stops;
        notifyDataSetChanged();
    }

    interface OnFavoriteStateChangeListener {
        void onFavoriteStateChange(Stop stop);
    }

    class ViewHolder {

        private ListItemFavoriteBinding binding;

        private ViewHolder(View view) {
            // Each inflated row is bound once, when its holder is built.
            binding = DataBindingUtil.bind(view);
        }
    }

}
