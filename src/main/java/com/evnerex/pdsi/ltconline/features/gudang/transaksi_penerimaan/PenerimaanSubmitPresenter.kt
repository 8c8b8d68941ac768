/*
 * Presenter for the goods-receipt submit screen: it loads parameter lists and posts receipt
 * confirmations through ApiService, then reports each result to the attached
 * PenerimaanSubmitMvpView. Both requests run on the io scheduler and deliver results on the
 * Android main thread. Each method checks that a view is attached and passes mDisposable to
 * RxUtil.dispose before it starts a new request. Only the confirmation request stores its
 * subscription in mDisposable, and detachView disposes that subscription.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan

import com.evnerex.pdsi.ltconline.data.model.BarangDiterima
import com.evnerex.pdsi.ltconline.data.model.ResponseDefault
import com.evnerex.pdsi.ltconline.data.model.ResponseParameter
import com.evnerex.pdsi.ltconline.data.remote.ApiService
import com.evnerex.pdsi.ltconline.features.base.BasePresenter
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.penerimaan_submit.PenerimaanSubmitMvpView
import com.evnerex.pdsi.ltconline.injection.ConfigPersistent
import com.evnerex.pdsi.ltconline.util.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ConfigPersistent
class PenerimaanSubmitPresenter
@Inject constructor(private val mApiService: ApiService) : BasePresenter<PenerimaanSubmitMvpView>() {

    // Subscription of the latest confirmation request, disposed on detach.
    private var mDisposable: Disposable? = null

    // The base detach runs first, and then the pending confirmation subscription is disposed.
    override fun detachView() {
        super.detachView()

        if (mDisposable != null) mDisposable?.dispose()
    }

    fun getParameter(token: String, type: String) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)

        mApiService.getParameter(token, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<ResponseParameter> {
                    // A null response, or one whose responseData is null or empty, counts as
                    // empty, and type is passed back so the view knows which list came back empty.
                    if (it == null || it.responseData.isNullOrEmpty()) mvpView?.showEmpty(type)
                    else mvpView?.showData(it)
                }, Consumer<Throwable> {
                    mvpView?.showError(it)
                })
    }

    fun setConfirmationDiterima(token: String, body: BarangDiterima) {
        checkViewAttached()
        RxUtil.dispose(mDisposable)

        mDisposable = mApiService.setConfirmationDiterima(token, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<ResponseDefault> {
                    // Only a null response counts as empty here, and a non-null ResponseDefault
                    // goes to showConfirmation whatever its content.
                    if (it == null) mvpView?.showEmptyDiterima()
                    else mvpView?.showConfirmation(it)
                }, Consumer<Throwable> {
                    mvpView?.showError(it)
                })
    }
}
