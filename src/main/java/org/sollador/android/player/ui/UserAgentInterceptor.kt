package org.sollador.android.player.ui

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This Class is interceptor to set user agent to http request
 * @see UserAgentInterceptor.intercept
 */
class UserAgentInterceptor(val userAgent:String):Interceptor{

    /**
     * header() replaces any User-Agent value already on the request rather than adding a second
     * one.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("User-Agent",userAgent).build())
    }
}
