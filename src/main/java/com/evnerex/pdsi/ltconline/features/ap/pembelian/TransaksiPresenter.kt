/*
 * Loads purchase transaction lists and details through ApiService and forwards each outcome to the
 * attached TransaksiMvpView. Each load first calls checkViewAttached, then passes the previous
 * subscription to RxUtil.dispose. It then stores its new subscription in mDisposable, so only the
 * latest request is tracked and each new load replaces the one before it. Requests are subscribed
 * on the io scheduler and results are observed on the main thread. Successful responses go to
 * showList, showDetail or showEmpty, and any stream error goes to showError.
 */
package com.evnerex.pdsi.ltconline.features.ap.pembelian

import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailList
import com.evnerex.pdsi.ltconline.data.model.TransaksiPembelianBody
import com.evnerex.pdsi.ltconline.data.model.TransaksiPembelianResponse
import com.evnerex.pdsi.ltconline.data.remote.ApiService
import com.evnerex.pdsi.ltconline.features.base.BasePresenter
import com.evnerex.pdsi.ltconline.util.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Presenter that loads purchase transactions for a [TransaksiMvpView].
 */

class TransaksiPresenter @Inject
constructor(private val mApiService: ApiService)
    : BasePresenter<TransaksiMvpView>() {

    // Holds only the most recent request's subscription; every load overwrites it and detachView
    // disposes it.
    private var mDisposable: Disposable? = null

    /**
     * dispose of the running subscription, if any,
     * when the view is detached
     */
    override fun detachView() {
        super.detachView()
        if (mDisposable != null) {
            // The subscription is disposed but the reference is kept, so the next load passes the
            // same object to RxUtil.dispose again.
            mDisposable?.dispose()
        }
    }

    // Loads the list with the caller's body; the body alone separates this from
    // getTransaksiConfirmed and getPCUnconfirmed, which run the same request with the same
    // mapping.
    fun getTransaksiAll(token: String,
                        body: TransaksiPembelianBody){

        checkViewAttached()

        RxUtil.dispose(mDisposable)

        // Subscribing here starts the request at once; the safe calls on getMvpView() skip the
        // view callback whenever it returns null.
        mDisposable = mApiService.getTrxList(token, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<TransaksiPembelianResponse> {
                    override fun accept(response: TransaksiPembelianResponse) {
                        // Only responseCode "00" counts as success; "01", any other code or a null
                        // code shows the empty state, even when responseData holds items.
                        if (response.responseCode !="00"){
                            getMvpView()?.showEmpty()
                        } else {
                            getMvpView()?.showList(response)
                        }
                    }
                }, object : Consumer<Throwable> {
                    // Network or parsing failures end the stream here and reach showError instead
                    // of either success branch.
                    override fun accept(e: Throwable) {
                        getMvpView()?.showError(e)
                    }
                })

    }

    fun getTransaksiConfirmed(token: String,
                              body: TransaksiPembelianBody){

        checkViewAttached()

        RxUtil.dispose(mDisposable)

        mDisposable = mApiService.getTrxList(token, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<TransaksiPembelianResponse> {
                    override fun accept(response: TransaksiPembelianResponse) {
                        // As in getTransaksiAll, only "00" shows the list; any other code, null
                        // included, shows the empty state.
                        if (response.responseCode !="00"){
                            getMvpView()?.showEmpty()
                        } else {
                            getMvpView()?.showList(response)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        getMvpView()?.showError(e)
                    }
                })
    }

    fun getPCUnconfirmed(token: String,
                         body: TransaksiPembelianBody){

        checkViewAttached()

        RxUtil.dispose(mDisposable)

        mDisposable = mApiService.getTrxList(token, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<TransaksiPembelianResponse> {
                    override fun accept(response: TransaksiPembelianResponse) {
                        // Same mapping as getTransaksiConfirmed: only "00" shows the list.
                        if (response.responseCode != "00"){
                            getMvpView()?.showEmpty()
                        } else {
                            getMvpView()?.showList(response)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        getMvpView()?.showError(e)
                    }
                })

    }

    // Fetches one transaction's detail by request ID; unlike the list loads there is no
    // responseCode check, so any non-null body goes straight to showDetail.
    fun getTrxDetail(token: String, reqId: String){
        checkViewAttached()
        // Shares mDisposable with the list loads, so opening a detail replaces whichever list
        // request was being tracked.
        RxUtil.dispose(mDisposable)

        mDisposable = mApiService.getTrxDetail(token, reqId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<TransaksiDetailList> {

                    override fun accept(response: TransaksiDetailList?) {
                        if (response == null) {
                            getMvpView()?.showEmpty()
                        } else {
                            getMvpView()?.showDetail(response)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        getMvpView()?.showError(e)
                    }
                })
    }
}
