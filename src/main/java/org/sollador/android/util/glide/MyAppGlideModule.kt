/*
 * Routes every Glide GlideUrl-to-InputStream load through a custom OkHttp loader that rewrites
 * image CDN URLs before they are fetched. registerComponents gets an AppComponent from a Hilt
 * entry point, builds a CdnModelLoaderFactory with its preferences manager, and registers it as
 * the only loader for that model and data pair. For each load, buildLoadData derives a client from
 * one lazily created shared OkHttpClient and adds a Stetho network interceptor. For URLs
 * containing "_image_cdn_url" it also adds an interceptor that resolves the URL and puts the
 * requested width in place of "_width". The cache key then carries that width as well.
 */
package org.sollador.android.util.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import com.facebook.stetho.okhttp3.StethoInterceptor
import dagger.hilt.android.EntryPointAccessors
import di.component.AppComponent
import app.nav2.ValueProvider
import app.adapter.resolveCdnUrl
import java.io.InputStream
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import preferences.PreferencesManager

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    /**
     * Set at the start of registerComponents; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataManager: AppComponent


    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        mDataManager = EntryPointAccessors.fromApplication(
            context,
            ValueProvider::class.java
        ).source

        val factory =
            CdnWidthModelLoader.CdnModelLoaderFactory(
                context,
                mDataManager.preferencesManager
            )
        // replace drops any loaders already registered for GlideUrl to InputStream, including the
        // stock OkHttp one, so this factory serves every GlideUrl load.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)

    }

    /**
     * Keeps the base client so buildLoadData can derive a separate client, with its own
     * interceptors, for each load.
     */
    class CdnWidthModelLoader(var context: Context, var client: Call.Factory) : OkHttpUrlLoader(client) {

        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
            // The cast needs an OkHttpClient, which the factory's default supplies; newBuilder
            // shares the base client's connection pool and dispatcher.
            val clientBuilder = (client as OkHttpClient).newBuilder()
                .addNetworkInterceptor(StethoInterceptor())
            // Resolves CDN image URLs and fills in the requested width
            if (model.toStringUrl().contains("_image_cdn_url"))
                // The width is captured from this buildLoadData call, so a 300 px request turns
                // "_width" into "300" in the URL actually sent.
                clientBuilder.addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        // The width is substituted after resolveCdnUrl, so it also replaces any
                        // "_width" token in the resolved URL.
                        return chain.proceed(
                            request.newBuilder().url(
                                request.url.toString().resolveCdnUrl(context)
                                    .replace("_width", width.toString())
                            ).build()
                                .also {
                                    StringBuilder().append("buildLoadData: $width -- ${it.url}")
                                }
                        )
                    }
                })

            // For CDN URLs the data-cache key carries the requested width; otherwise it is the original GlideUrl.
            return ModelLoader.LoadData(
                if (model.toStringUrl().contains("_image_cdn_url"))
                    GlideUrl(model.toStringUrl().replace("_width", width.toString()), Headers { model.headers })
                else model,
                OkHttpStreamFetcher(clientBuilder.build(), model)
            )
        }

        /**
         * The client defaults to the one shared OkHttpClient, so loaders built from every factory
         * made this way reuse one connection pool.
         */
        class CdnModelLoaderFactory(var context : Context, var preferencesManager: PreferencesManager, val client: Call.Factory? = getClient()) : ModelLoaderFactory<GlideUrl, InputStream> {

            /**
             * Nothing is released, so the shared client lives for the whole process.
             */
            override fun teardown() {}

            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
                // Each build makes a new loader over the same client; an explicitly passed null
                // client fails here with a NullPointerException.
                return CdnWidthModelLoader(context, client!!)
            }

            companion object {
                /**
                 * Volatile, so the client created under the lock becomes visible to other threads
                 * that read it without locking.
                 */
                @Volatile
                private var sharedClient: Call.Factory? = null
                private fun getClient(): Call.Factory? {
                    if (sharedClient == null) {
                        synchronized(
                            CdnModelLoaderFactory::class.java
                        ) {
                            // Checked again under the lock because another thread may have created
                            // the client while this one was waiting.
                            if (sharedClient == null) {
                                sharedClient = OkHttpClient()
                            }
                        }
                    }
                    return sharedClient
                }
            }
        }
    }

}
