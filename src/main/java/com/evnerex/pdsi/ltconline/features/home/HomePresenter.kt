/*
 * Presenter for HomeMvpView that keeps its view binding through BasePresenter and can hold one Rx
 * subscription in mDisposable, which it disposes when the view is detached.
 */
package com.evnerex.pdsi.ltconline.features.home

import com.evnerex.pdsi.ltconline.data.remote.ApiService
import com.evnerex.pdsi.ltconline.features.base.BasePresenter
import com.evnerex.pdsi.ltconline.injection.ConfigPersistent
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@ConfigPersistent
class HomePresenter @Inject constructor(val mApiService: ApiService) : BasePresenter<HomeMvpView>() {
    private var mDisposable: Disposable? = null

    override fun attachView(mvpView: HomeMvpView) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        super.detachView()
        // This runs after the base detach, and the ?. call skips it when nothing was stored.
        mDisposable?.dispose()
    }
}
