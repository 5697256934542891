/*
 * Adds a "key" query parameter to each outgoing request URL before passing the rebuilt request on
 * down the OkHttp chain.
 */
package com.valdatec.milwaukeebus.data.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyAddingNetworkInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response? {
        // Only the URL changes; the method, headers and body are kept from the original request.
        val url = chain.request()
                .url()
                .newBuilder()
                .addQueryParameter("key", "YOUR_BUS_TIME_API_KEY")
                .build()
        val newRequest = chain.request()
                .newBuilder()
                .url(url)
                .build()
        return chain.proceed(newRequest)
    }
}
