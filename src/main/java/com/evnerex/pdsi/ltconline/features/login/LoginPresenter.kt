/*
 * Presenter that sends a LoginBody to ApiService.login and passes the outcome to the attached
 * LoginMvpView. At most one request is tracked at a time in mDisposable: a new login disposes the
 * previous one, and detaching the view disposes the current one.
 */
package com.evnerex.pdsi.ltconline.features.login

import com.evnerex.pdsi.ltconline.data.model.Login
import com.evnerex.pdsi.ltconline.data.model.LoginBody
import com.evnerex.pdsi.ltconline.data.remote.ApiService
import com.evnerex.pdsi.ltconline.features.base.BasePresenter
import com.evnerex.pdsi.ltconline.injection.ConfigPersistent
import com.evnerex.pdsi.ltconline.util.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class LoginPresenter @Inject constructor(val mApiService: ApiService) : BasePresenter<LoginMvpView>() {
    private var mDisposable: Disposable? = null

    override fun attachView(mvpView: LoginMvpView) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        super.detachView()
        mDisposable?.dispose()
    }

    fun login(body: LoginBody) {
        checkViewAttached()
        // Disposes any earlier login request before the new one starts, so only the latest result
        // reaches the view.
        RxUtil.dispose(mDisposable)
        // The request runs on the io scheduler, and results come back on the Android main thread,
        // where the view callbacks change the UI.
        mDisposable = mApiService.login(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Login> {
                    override fun accept(t: Login?) {
                        // A null Login is reported as an empty result rather than as an error.
                        if (t != null) {
                            mvpView?.showLogin(t)
                        } else {
                            mvpView?.showLoginEmpty()
                        }
                    }

                }, object : io.reactivex.functions.Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        mvpView?.showError(t!!)
                    }
                })
    }
}
