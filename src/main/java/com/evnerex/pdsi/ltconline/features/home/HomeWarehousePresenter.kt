/*
 * Presenter for HomeWarehouseMvpView built on an injected ApiService; detaching the view also
 * disposes any subscription stored in mDisposable.
 */
package com.evnerex.pdsi.ltconline.features.home

import com.evnerex.pdsi.ltconline.data.remote.ApiService
import com.evnerex.pdsi.ltconline.features.base.BasePresenter
import com.evnerex.pdsi.ltconline.injection.ConfigPersistent
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@ConfigPersistent
class HomeWarehousePresenter @Inject constructor(private val mApiService: ApiService) : BasePresenter<HomeWarehouseMvpView>() {

    private var mDisposable: Disposable? = null

    override fun detachView() {
        super.detachView()
        // When nothing was stored, the ?. call is skipped.
        mDisposable?.dispose()
    }
}
