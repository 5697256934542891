/*
 * Exposes DataModule's four provider methods to Dagger's object graph, each under the fully
 * qualified name of its type. getBindings adds one adapter per method. Each adapter asks the
 * Linker for its dependencies in attach, reports them in getDependencies so the graph links them
 * first, and then calls the module method in get. Context comes from GlobalModule, while SqlStops
 * and BusTimeService must come from elsewhere in the graph, including the included ApiModule. The
 * SharedPreferences and BriteDatabase adapters are singletons, so the graph keeps the first value
 * each returns.
 */
package com.valdatec.milwaukeebus.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.squareup.sqlbrite.BriteDatabase;
import com.valdatec.milwaukeebus.data.api.ApiModule;
import com.valdatec.milwaukeebus.data.api.BusTimeService;
import com.valdatec.milwaukeebus.stops.SqlStops;
import com.valdatec.milwaukeebus.stops.Stops;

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
public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { ApiModule.class };

  public DataModule$$ModuleAdapter() {
    // The flags mark the module as not overriding, incomplete (Context and other dependencies may
    // come from other modules) and a library (bindings nobody injects are not reported as errors).
    super(DataModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public DataModule newModule() {
    // DataModule has a no-argument constructor, so the graph can create it itself when it is
    // reached only as an include.
    return new DataModule();
  }

  @Override public void getBindings(BindingsGroup map, DataModule module) {
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.sqlbrite.BriteDatabase", new ProvideBriteDatabaseProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.gms.gcm.GcmNetworkManager", new ProvideGcmNetworkManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.valdatec.milwaukeebus.stops.Stops", new ProvideStopsProvidesAdapter(module));
  }

  /**
   * Inject by the DataModule class.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences>
      implements Provider<SharedPreferences> {
    private final DataModule module;
    private Binding<Context> context;

    public ProvideSharedPreferencesProvidesAdapter(DataModule module) {
      // True marks the binding singleton, matching @Singleton on the module method, so one
      // SharedPreferences instance serves every injection.
      super("android.content.SharedPreferences", true, "com.valdatec.milwaukeebus.data.DataModule", "provideSharedPreferences");
      this.module = module;
      // Marked as library, so the graph does not complain if nothing injects SharedPreferences.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Context is looked up by key with DataModule as the requester; the unchecked cast relies on
      // the key naming Context.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public SharedPreferences get() {
      // Only valid after attach has set context.
      return module.provideSharedPreferences(context.get());
    }
  }

  /**
   * Inject by the DataModule class.
   */
  public static final class ProvideBriteDatabaseProvidesAdapter extends ProvidesBinding<BriteDatabase>
      implements Provider<BriteDatabase> {
    private final DataModule module;
    private Binding<Context> context;

    public ProvideBriteDatabaseProvidesAdapter(DataModule module) {
      // Singleton, so the SqlOpenHelper and its SqlBrite wrapper are built once and shared by
      // every user of the database.
      super("com.squareup.sqlbrite.BriteDatabase", true, "com.valdatec.milwaukeebus.data.DataModule", "provideBriteDatabase");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public BriteDatabase get() {
      return module.provideBriteDatabase(context.get());
    }
  }

  /**
   * Inject by the DataModule class.
   */
  public static final class ProvideGcmNetworkManagerProvidesAdapter extends ProvidesBinding<GcmNetworkManager>
      implements Provider<GcmNetworkManager> {
    private final DataModule module;
    private Binding<Context> context;

    public ProvideGcmNetworkManagerProvidesAdapter(DataModule module) {
      // False means not a singleton, so each injection calls GcmNetworkManager.getInstance again.
      super("com.google.android.gms.gcm.GcmNetworkManager", false, "com.valdatec.milwaukeebus.data.DataModule", "provideGcmNetworkManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public GcmNetworkManager get() {
      return module.provideGcmNetworkManager(context.get());
    }
  }

  /**
   * Inject by the DataModule class.
   */
  public static final class ProvideStopsProvidesAdapter extends ProvidesBinding<Stops>
      implements Provider<Stops> {
    private final DataModule module;
    /**
     * These hold the two dependencies that provideStops combines; attach fills both.
     */
    private Binding<SqlStops> stops;
    private Binding<BusTimeService> service;

    public ProvideStopsProvidesAdapter(DataModule module) {
      super("com.valdatec.milwaukeebus.stops.Stops", false, "com.valdatec.milwaukeebus.data.DataModule", "provideStops");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      stops = (Binding<SqlStops>) linker.requestBinding("com.valdatec.milwaukeebus.stops.SqlStops", DataModule.class, getClass().getClassLoader());
      service = (Binding<BusTimeService>) linker.requestBinding("com.valdatec.milwaukeebus.data.api.BusTimeService", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both dependencies are reported, so the graph links SqlStops and BusTimeService before this
      // binding.
      getBindings.add(stops);
      getBindings.add(service);
    }

    @Override public Stops get() {
      // Unscoped: each injection creates a new MctsStops around the current SqlStops and
      // BusTimeService values.
      return module.provideStops(stops.get(), service.get());
    }
  }
}
