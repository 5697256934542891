/*
 * Registers GlobalModule's two provider methods with Dagger's object graph under string keys, so
 * requests for Context or NotificationManagerCompat reach the module instance. getBindings
 * contributes one adapter per provider. The notification adapter resolves its Context dependency
 * through the Linker in attach and reports it in getDependencies, so the graph links it before get
 * calls the module. INJECTS lists the classes whose members the graph may inject, and INCLUDES
 * pulls in the DataModule and FabricModule bindings.
 */
package com.valdatec.milwaukeebus.dagger;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.valdatec.milwaukeebus.data.DataModule;
import com.valdatec.milwaukeebus.reporting.FabricModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and bindings, used to find and create object graphs.
 */
public final class GlobalModule$$ModuleAdapter extends ModuleAdapter<GlobalModule> {
  private static final String[] INJECTS = { "members/com.valdatec.milwaukeebus.favorites.FavoritesFragment", "members/com.valdatec.milwaukeebus.core.InitConfig", "members/com.valdatec.milwaukeebus.main.MainActivity", "members/com.valdatec.milwaukeebus.routes.RoutesFragment", "members/com.valdatec.milwaukeebus.predictions.PredictionsService", "members/com.valdatec.milwaukeebus.data.ServerSyncTask", "members/com.valdatec.milwaukeebus.stops.StopsFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { DataModule.class, FabricModule.class };

  public GlobalModule$$ModuleAdapter() {
    // The flags mark the module as not overriding others, complete (every dependency must resolve
    // inside the graph) and not a library. There is no newModule override, so the graph needs a
    // GlobalModule instance passed in, as Modules.list does.
    super(GlobalModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, GlobalModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvidesContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.NotificationManagerCompat", new ProvideNotificationManagerProvidesAdapter(module));
  }

  /**
   * Inject by the GlobalModule class.
   */
  public static final class ProvidesContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final GlobalModule module;

    public ProvidesContextProvidesAdapter(GlobalModule module) {
      // False means unscoped, so each get calls providesContext again, which returns the same
      // stored context anyway.
      super("android.content.Context", false, "com.valdatec.milwaukeebus.dagger.GlobalModule", "providesContext");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Every injected Context is the one given to GlobalModule's constructor.
     */
    @Override public Context get() {
      return module.providesContext();
    }
  }

  /**
   * Inject by the GlobalModule class.
   */
  public static final class ProvideNotificationManagerProvidesAdapter extends ProvidesBinding<NotificationManagerCompat>
      implements Provider<NotificationManagerCompat> {
    private final GlobalModule module;
    private Binding<Context> context;

    public ProvideNotificationManagerProvidesAdapter(GlobalModule module) {
      super("android.support.v4.app.NotificationManagerCompat", false, "com.valdatec.milwaukeebus.dagger.GlobalModule", "provideNotificationManager");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // attach runs during linking, before get; context stays null until then, so get relies on
      // linking having finished.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", GlobalModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting context lets the graph validate and link it ahead of this binding.
      getBindings.add(context);
    }

    @Override public NotificationManagerCompat get() {
      // Unscoped, so each injection builds a manager through NotificationManagerCompat.from with
      // the Context binding's current value.
      return module.provideNotificationManager(context.get());
    }
  }
}
