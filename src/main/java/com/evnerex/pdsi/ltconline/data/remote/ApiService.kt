/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that a
 * presenter subscribes to. Relative paths resolve against the base URL set on the Retrofit
 * builder. Each token argument becomes the header value of the call it is passed to.
 */
package com.evnerex.pdsi.ltconline.data.remote

import com.evnerex.pdsi.ltconline.data.model.BarangDiterima
import com.evnerex.pdsi.ltconline.data.model.Login
import com.evnerex.pdsi.ltconline.data.model.LoginBody
import com.evnerex.pdsi.ltconline.data.model.ResponseDefault
import com.evnerex.pdsi.ltconline.data.model.ResponseParameter
import com.evnerex.pdsi.ltconline.data.model.Ribot
import com.evnerex.pdsi.ltconline.data.model.SubmitBody
import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailList
import com.evnerex.pdsi.ltconline.data.model.TransaksiPembelianBody
import com.evnerex.pdsi.ltconline.data.model.TransaksiPembelianResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The Retrofit service for the backend API.
 * Calls other than login and ribots need the auth token in the "Authentication" header.
 */
interface ApiService {

    @GET("ribots")
    fun getRibots(): Observable<List<Ribot>>

    @POST("auth/login")
    fun login(@Body body: LoginBody): Observable<Login>

    /**
     * TransaksiPresenter's three list loads all call this endpoint and differ only in the body
     * they pass.
     */
    @POST("transaction/pembelian")
    fun getTrxList(@Header("Authentication") token: String,
                   @Body body: TransaksiPembelianBody): Observable<TransaksiPembelianResponse>

    /**
     * reqID goes in the query string, so a value of 123 produces
     * transaction/pembelianDetail?reqID=123.
     */
    @GET("transaction/pembelianDetail")
    fun getTrxDetail(@Header("Authentication") token: String,
                     @Query("reqID") reqID: String) : Observable<TransaksiDetailList>

    /**
     * types is sent as a single query parameter, which Retrofit URL-encodes.
     */
    @GET("master/parameter")
    fun getParameter(@Header("Authentication") token: String,
                     @Query("types") types: String): Observable<ResponseParameter>

    /**
     * Both write calls here and in setSubmit answer with the shared ResponseDefault model.
     */
    @POST("transaction/barangDiterima")
    fun setConfirmationDiterima(@Header("Authentication") token: String,
                                @Body body: BarangDiterima): Observable<ResponseDefault>

    @POST("approval/submit")
    fun setSubmit(@Header("Authentication") token: String,
                  @Body body: SubmitBody): Observable<ResponseDefault>
}
