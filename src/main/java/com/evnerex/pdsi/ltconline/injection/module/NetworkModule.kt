/*
 * Builds the network stack for the Singleton component. A Gson and an OkHttpClient go into one
 * Retrofit, which creates the ApiService implementation. The RxJava2 call adapter lets ApiService
 * methods return Observables, and the Gson converter maps JSON bodies to model objects.
 */
package com.evnerex.pdsi.ltconline.injection.module

import com.evnerex.pdsi.ltconline.data.remote.ApiService
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * The property is read each time BASE_URL is accessed, so a test can set it before the
     * Retrofit is built. Once built, the Singleton Retrofit keeps the URL it was given.
     */
    companion object {
        /**
         * The backend's base URL: the system property "ltc.api.url" when set, else this machine.
         * It must end with "/", since ApiService's paths are relative.
         */
        val BASE_URL: String
            get() = System.getProperty("ltc.api.url", "http://127.0.0.1:8080/")
    }

    @Provides
    @Singleton
    internal fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    internal fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    @Provides
    @Singleton
    internal fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
