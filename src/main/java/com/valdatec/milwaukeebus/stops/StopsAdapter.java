/*
 * Supplies one-line list rows showing each stop's name. swapData replaces the list that getCount
 * and getItem read, then notifies observers. newView stores a ViewHolder in the row's tag, and
 * bindView reads it back, so bindView must only receive views made by newView.
 */
package com.valdatec.milwaukeebus.stops;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdatec.milwaukeebus.ui.BindableAdapter;

import java.util.Collections;
import java.util.List;

public class StopsAdapter extends BindableAdapter<Stop> {

  /**
   * Starts empty, so getCount returns 0 until swapData is called.
   */
  private List<Stop> stops = Collections.emptyList();

  public StopsAdapter(Context context) {
    super(context);
  }

  @Override public int getCount() {
    return stops.size();
  }

  @Override public Stop getItem(int position) {
    return stops.get(position);
  }

  @Override public long getItemId(int position) {
    // The id is the row position, so ids change whenever swapData reorders or replaces the stops.
    return position;
  }

  @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    View view = inflater.inflate(android.R.layout.simple_list_item_1, container, false);
    view.setTag(new ViewHolder(view));
    return view;
  }

  @Override public void bindView(Stop item, int position, View view) {
    ViewHolder holder = (ViewHolder) view.getTag();
    holder.stopName.setText(item.getName());
  }

  public void swapData(List<Stop> stops) {
    // Keeps the given list by reference; later changes to it show up only after another notify.
    this.stops = stops;
    notifyDataSetChanged();
  }

  static class ViewHolder {
    TextView stopName;

    private ViewHolder(View view) {
      stopName = (TextView) view.findViewById(android.R.id.text1);
    }
  }
}
