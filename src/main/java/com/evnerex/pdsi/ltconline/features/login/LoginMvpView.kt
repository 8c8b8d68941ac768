/*
 * Callbacks LoginPresenter uses to report a login result, an empty result or an error, plus
 * result, empty and error callbacks for a reset.
 */
package com.evnerex.pdsi.ltconline.features.login

import com.evnerex.pdsi.ltconline.data.model.Login
import com.evnerex.pdsi.ltconline.data.model.ResponseMessage
import com.evnerex.pdsi.ltconline.features.base.MvpView

interface LoginMvpView : MvpView {

    fun showError(t: Throwable)

    fun showLogin(login:Login)

    fun showLoginEmpty()

    fun showReset(response: ResponseMessage)

    fun showResetEmpty()

    fun showResetError()
}
