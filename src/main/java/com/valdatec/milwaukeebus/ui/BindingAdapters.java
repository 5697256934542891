/*
 * Lets layout bindings set visibility through a boolean app:visible attribute.
 */
package com.valdatec.milwaukeebus.ui;

import android.databinding.BindingAdapter;
import android.view.View;

public class BindingAdapters {

  @BindingAdapter("app:visible")
  public static void setVisible(View view, boolean visible) {
    // False uses GONE, freeing layout space.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
