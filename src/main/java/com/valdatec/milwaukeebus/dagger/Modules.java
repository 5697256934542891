/*
 * Builds the module array for the object graph: one GlobalModule wrapping the given Context.
 */
package com.valdatec.milwaukeebus.dagger;

import android.content.Context;

/** Dagger module list. */
public final class Modules {
  public static Object[] list(Context app) {
    return new Object[] {
        new GlobalModule(app),
    };
  }

  private Modules() {
    // No instances.
  }
}
