/*
 * Configures the HTTP stack for the bus-time API. It builds an OkHttpClient with an on-disk
 * response cache and a network interceptor, then a Retrofit instance that parses XML against a
 * configurable base URL, and finally the BusTimeService proxy made from that Retrofit.
 */
package com.valdatec.milwaukeebus.data.api;

import android.content.Context;

import com.valdatec.milwaukeebus.BuildConfig;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

@dagger.Module(complete = false, library = true)
public final class ApiModule {
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, the most the HTTP cache keeps on disk.
     */
    static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * Creates an {@link okhttp3.OkHttpClient.Builder} that uses a disk cache and an API key Interceptor.
     *
     * @param context the context used to create the cache directory
     * @return a {@code OkHttpClient.Builder} set up in the manner described above
     */
    public static OkHttpClient.Builder createOkHttpClient(Context context) {
        // The cache lives in an "http" folder under the app's cache directory, which Android may
        // clear when storage runs low.
        File cacheDir = new File(context.getCacheDir(), "http");
        Cache cache = new Cache(cacheDir, DISK_CACHE_SIZE);

        // A network interceptor runs only for requests that reach the server, so responses served
        // from this cache skip it.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(new ApiKeyAddingNetworkInterceptor());
    }

    @Provides
    OkHttpClient.Builder provideOkHttpClientBuilder(Context context) {
        return createOkHttpClient(context);
    }

    @Provides
    @Singleton
    HttpUrl provideEndpoint() {
        // A JVM system property named milwaukeebus.api_endpoint overrides the build's default. If
        // the text is not a valid HTTP URL, HttpUrl.parse returns null, and building Retrofit with
        // that value fails.
        return HttpUrl.parse(System.getProperty("milwaukeebus.api_endpoint", BuildConfig.API_ENDPOINT));
    }

    @Provides
    @Singleton
    OkHttpClient provideHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRestAdapter(HttpUrl endpoint, OkHttpClient client) {
        // Responses are read by the Simple XML converter, so every response type the service
        // returns goes through Simple XML.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(endpoint)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public BusTimeService providesRoutesService(Retrofit adapter) {
        return adapter.create(BusTimeService.class);
    }
}
