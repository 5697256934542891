/*
 * Shows the stops of one route direction as a list under a toolbar, with a progress state and
 * snackbar messages. The constructor creates the adapter, and onFinishInflate binds the inflated
 * layout and attaches that adapter to the list. setStops fills the list and hides progress.
 * getStopClicks turns list clicks into Stop objects and announces the favorite change. In the
 * layout editor the adapter and binding stay null, so these methods are meant only for runtime
 * use.
 */
package com.valdatec.milwaukeebus.stops;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.databinding.ViewStopsBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Func1;

public class StopsView extends LinearLayout implements StopsScreen {

  private final StopsAdapter adapter;
  private ViewStopsBinding binding;
  private Toolbar toolbar;

  public StopsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The layout editor skips the adapter, which avoids creating it during preview.
    if (isInEditMode()) {
      adapter = null;
    } else {
      adapter = new StopsAdapter(getContext());
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    if (isInEditMode()) {
      return;
    }

    // Binding happens here because child views exist only after inflation finishes.
    binding = DataBindingUtil.bind(this);
    binding.list.setAdapter(adapter);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
  }

  @Override public void setStops(@NotNull List<? extends Stop> stops) {
    // The raw cast lets a wildcard list reach swapData, which takes List<Stop>, without copying
    // it.
    adapter.swapData((List) stops);
    binding.setHideProgress(true);
  }

  @Override public void showMessage(@StringRes int message) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show();
  }

  @NotNull @Override public Toolbar getToolbar() {
    return toolbar;
  }

  /**
   * Each call wraps the list's item clicks anew; a position such as 2 becomes adapter.getItem(2).
   */
  @NotNull @Override public Observable<Stop> getStopClicks() {
    return RxAdapterView.itemClicks(binding.list)
        .map(new Func1<Integer, Stop>() {
          @Override public Stop call(Integer position) {
            return adapter.getItem(position);
          }
        })
        .map(new Func1<Stop, Stop>() {
          @Override public Stop call(Stop stop) {
            int message;
            // The message reflects the state before the toggle: a stop already marked favorite
            // shows the removing text.
            if (stop.isFavorite()) {
              message = R.string.removing_from_favorites;
            } else {
              message = R.string.adding_to_favorites;
            }
            showMessage(message);
            return stop;
          }
        });
  }

  @Override public void setTitle(@NotNull String route, @NotNull String direction) {
    toolbar.setTitle(RouteDirectionTitleFormatter.format(getContext(), route, direction));
  }
}
