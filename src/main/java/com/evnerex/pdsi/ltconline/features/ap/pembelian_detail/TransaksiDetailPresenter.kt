/*
 * Sends one approve or reject decision through ApiService and passes the reply to the attached
 * view. setSubmit needs attachView to have been called first. Only one call runs at a time: each
 * new call disposes the previous subscription, and detachView disposes the current one.
 */
package com.evnerex.pdsi.ltconline.features.ap.pembelian_detail

import com.evnerex.pdsi.ltconline.data.model.ResponseDefault
import com.evnerex.pdsi.ltconline.data.model.SubmitBody
import com.evnerex.pdsi.ltconline.data.remote.ApiService
import com.evnerex.pdsi.ltconline.features.base.BasePresenter
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailMvpView
import com.evnerex.pdsi.ltconline.injection.ConfigPersistent
import com.evnerex.pdsi.ltconline.util.RxUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Presenter for approving or rejecting one request, shared by TransaksiDetailActivity and its
 * fragment.
 */
@ConfigPersistent
class TransaksiDetailPresenter
@Inject constructor(private val mApiService: ApiService) : BasePresenter<TransaksiDetailMvpView>() {

    private var mDisposable: Disposable? = null

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    // Sends the approval decision. A null reply goes to showEmpty, any other reply to
    // showConfirmation, and failures to showError.
    fun setSubmit(token: String, body: SubmitBody) {
        // Throws IllegalStateException when no view is attached, before any request is made.
        checkViewAttached()
        // Cancels a submit still in flight, so only the reply to the latest decision reaches the
        // view.
        RxUtil.dispose(mDisposable)

        // The request runs on an io thread and the reply is delivered on the main thread, where
        // the view may be touched.
        mDisposable = mApiService.setSubmit(token, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<ResponseDefault> {
                    if (it == null) mvpView?.showEmpty()
                    else mvpView?.showConfirmation(it)
                }, Consumer<Throwable> {
                    mvpView?.showError(it)
                })
    }
}
