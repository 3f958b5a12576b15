/*
 * Lazily builds one shared Retrofit instance on an OkHttp client whose interceptor reads the
 * stored auth token on every request and attaches it as an auth_token header when it is non-empty.
 * Connect, write and read timeouts are all 80 seconds. The base URL comes from the backend.url
 * system property, with a built-in fallback.
 */
package com.app.curiosapp.retrofit

import android.text.TextUtils

import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.utility.SharedPrefClass

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /**
     * Setting this back to null makes the next access to client build a fresh instance.
     */
    var retrofit: Retrofit? = null

    // Adds the stored auth token to every request once the user is logged in
    private val clientRequesting: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor { chain ->
                return@addInterceptor if (TextUtils.isEmpty(Prefs.getString(SharedPrefClass.auth_token, "")))
                    // An empty token, including the "" default when none is stored, sends the
                    // request unchanged.
                    chain.proceed(chain.request())
                else {
                    val request: Request = chain.request()
                    // The token is read again here rather than cached, so a login or logout
                    // applies to the next request without rebuilding the client.
                    val newRequest: Request = request.newBuilder()
                        .addHeader("auth_token", Prefs.getString(SharedPrefClass.auth_token, ""))
                        .build()
                    chain.proceed(newRequest)

                }
            }.connectTimeout(80,TimeUnit.SECONDS)
            .writeTimeout(80,TimeUnit.SECONDS)
            .readTimeout(80,TimeUnit.SECONDS)

    @get:JvmName("client")
    val client: Retrofit?
        get() {
            // The first access builds and caches the instance, so the base URL and client settings
            // are fixed for every later call.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", "https://backend.example/"))
                    .client(clientRequesting.build())
                    .addConverterFactory(GsonConverterFactory.create()).build()
            }
            return retrofit
        }

    /**
     * Java-style accessor that returns the same cached instance as client.
     */
    fun getClient(): Retrofit? = client
}
