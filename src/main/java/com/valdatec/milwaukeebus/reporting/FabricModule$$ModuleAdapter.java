/*
 * Registers FabricModule's two provider methods with the dependency graph under the type names of
 * Answers and CrashlyticsCore. getBindings creates one adapter per method, and both adapters share
 * the same module instance. Each adapter asks the linker for a Context in attach, reports it as a
 * dependency, and on get calls its module method with the resolved context.
 */
package com.valdatec.milwaukeebus.reporting;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class FabricModule$$ModuleAdapter extends ModuleAdapter<FabricModule> {
  /**
   * The empty arrays mean the module injects no classes, has no static injections and includes no
   * other modules.
   */
  private static final String[] INJECTS = new String[] {
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public FabricModule$$ModuleAdapter() {
    // The flags say the module overrides nothing, is not complete on its own because Context must
    // come from elsewhere, and may hold bindings that nothing uses.
    super(FabricModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, /*complete*/false, /*library*/true);
  }

  @Override 
  public FabricModule newModule() {
    return new FabricModule();
  }

  @Override 
  public void getBindings(BindingsGroup map, FabricModule module) {
    // Keys are fully qualified class names. Consumers such as the RoutesFragment adapter request
    // Answers by this exact string.
    map.contributeProvidesBinding("com.crashlytics.android.answers.Answers", new ProvideAnswersProvidesAdapter(module));
    map.contributeProvidesBinding("com.crashlytics.android.core.CrashlyticsCore", new ProvideCrashlyticsCoreProvidesAdapter(module));
  }

  public final static class ProvideAnswersProvidesAdapter extends ProvidesBinding<Answers>
      implements Provider<Answers> {
    private final FabricModule module;
    private Binding<Context> context;

    public ProvideAnswersProvidesAdapter(FabricModule module) {
      // The arguments are the provided key, a not-singleton flag, and the module class and method
      // names that identify this binding.
      super("com.crashlytics.android.answers.Answers", false, "com.valdatec.milwaukeebus.reporting.FabricModule", "provideAnswers");
      this.module = module;
      // Marked as library, matching the module, so an unused binding is not reported.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", FabricModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public Answers get() {
      // The binding is not a singleton, so each get calls provideAnswers again. That call returns
      // the answers field of the module's single Crashlytics instance.
      return module.provideAnswers(context.get());
    }
  }

  public final static class ProvideCrashlyticsCoreProvidesAdapter extends ProvidesBinding<CrashlyticsCore>
      implements Provider<CrashlyticsCore> {
    private final FabricModule module;
    private Binding<Context> context;

    public ProvideCrashlyticsCoreProvidesAdapter(FabricModule module) {
      super("com.crashlytics.android.core.CrashlyticsCore", false, "com.valdatec.milwaukeebus.reporting.FabricModule", "provideCrashlyticsCore");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", FabricModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public CrashlyticsCore get() {
      // Same pattern as the Answers adapter, returning the core field of the same Crashlytics
      // instance.
      return module.provideCrashlyticsCore(context.get());
    }
  }

}
