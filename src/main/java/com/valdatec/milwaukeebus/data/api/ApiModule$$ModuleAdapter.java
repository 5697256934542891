/*
 * Registers five provider bindings with the Dagger 1 object graph, and each one forwards to one
 * @Provides method of ApiModule. The bindings form a chain. A Context from another module feeds
 * the OkHttpClient.Builder, the builder feeds the OkHttpClient, and the client plus the HttpUrl
 * endpoint feed Retrofit, which creates the BusTimeService. Each binding finds its dependencies by
 * string key in attach, so attach must run before get. Every key string must match exactly the key
 * another binding contributes. All bindings except the builder's are marked singleton, so the
 * graph builds those once and reuses them.
 */
package com.valdatec.milwaukeebus.data.api;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A manifest of {@code @Provides} methods for {@link ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * The module declares no injectable entry points, no static injections and no included modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ApiModule$$ModuleAdapter() {
    // These arguments say the module overrides no other bindings. It is incomplete, so its Context
    // dependency must come from elsewhere. It is a library, so its bindings may go unused without
    // a validation error.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ApiModule newModule() {
    return new ApiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ApiModule module) {
    // Keys are the binary names of the bound types, so the nested builder class is written with a
    // dollar sign. A request spelled any other way would not resolve to this binding.
    map.contributeProvidesBinding("okhttp3.OkHttpClient$Builder", new ProvideOkHttpClientBuilderProvidesAdapter(module));
    map.contributeProvidesBinding("okhttp3.HttpUrl", new ProvideEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProvideHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit2.Retrofit", new ProvideRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("com.valdatec.milwaukeebus.data.api.BusTimeService", new ProvidesRoutesServiceProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvidesRoutesServiceProvidesAdapter extends ProvidesBinding<BusTimeService> implements Provider<BusTimeService> {
    private final ApiModule module;
    /**
     * Filled in by attach and null until the linker has run, so get would fail if called first.
     */
    private Binding<Retrofit> adapter;

    public ProvidesRoutesServiceProvidesAdapter(ApiModule module) {
      // The second argument marks the binding as singleton, matching @Singleton on
      // providesRoutesService. The last two arguments identify the module and method behind it.
      super("com.valdatec.milwaukeebus.data.api.BusTimeService", true, "com.valdatec.milwaukeebus.data.api.ApiModule", "providesRoutesService");
      this.module = module;
      // Library bindings are exempt from the graph's check that every binding is used.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      adapter = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the Retrofit binding here lets the graph's analysis see that this service
      // depends on Retrofit.
      getBindings.add(adapter);
    }

    @Override
    public BusTimeService get() {
      return module.providesRoutesService(adapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<Retrofit> implements Provider<Retrofit> {
    private final ApiModule module;
    private Binding<HttpUrl> endpoint;
    private Binding<OkHttpClient> client;

    public ProvideRestAdapterProvidesAdapter(ApiModule module) {
      super("retrofit2.Retrofit", true, "com.valdatec.milwaukeebus.data.api.ApiModule", "provideRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      endpoint = (Binding<HttpUrl>) linker.requestBinding("okhttp3.HttpUrl", ApiModule.class, getClass().getClassLoader());
      client = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(endpoint);
      getBindings.add(client);
    }

    @Override
    public Retrofit get() {
      // Both dependencies are fetched on each call. Because this binding is singleton, the graph
      // calls it once, and a single endpoint and client end up inside the shared Retrofit.
      return module.provideRestAdapter(endpoint.get(), client.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final ApiModule module;
    private Binding<OkHttpClient.Builder> builder;

    public ProvideHttpClientProvidesAdapter(ApiModule module) {
      super("okhttp3.OkHttpClient", true, "com.valdatec.milwaukeebus.data.api.ApiModule", "provideHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      builder = (Binding<OkHttpClient.Builder>) linker.requestBinding("okhttp3.OkHttpClient$Builder", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(builder);
    }

    @Override
    public OkHttpClient get() {
      // The builder binding is unscoped, so this client gets a freshly made builder rather than
      // one shared with other consumers.
      return module.provideHttpClient(builder.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideEndpointProvidesAdapter extends ProvidesBinding<HttpUrl> implements Provider<HttpUrl> {
    /**
     * Needs no other bindings, so it keeps the inherited attach and getDependencies.
     */
    private final ApiModule module;

    public ProvideEndpointProvidesAdapter(ApiModule module) {
      super("okhttp3.HttpUrl", true, "com.valdatec.milwaukeebus.data.api.ApiModule", "provideEndpoint");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public HttpUrl get() {
      return module.provideEndpoint();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideOkHttpClientBuilderProvidesAdapter extends ProvidesBinding<OkHttpClient.Builder> implements Provider<OkHttpClient.Builder> {
    private final ApiModule module;
    private Binding<Context> context;

    public ProvideOkHttpClientBuilderProvidesAdapter(ApiModule module) {
      // false means not singleton: every request for the builder key calls
      // provideOkHttpClientBuilder again and yields a new builder.
      super("okhttp3.OkHttpClient$Builder", false, "com.valdatec.milwaukeebus.data.api.ApiModule", "provideOkHttpClientBuilder");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // This module does not provide Context, so another module in the same graph has to supply
      // it.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public OkHttpClient.Builder get() {
      return module.provideOkHttpClientBuilder(context.get());
    }
  }
}
