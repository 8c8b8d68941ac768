/*
 * Callbacks the home presenter makes: user validation, notification count, and empty and error
 * states.
 */
package com.evnerex.pdsi.ltconline.features.home

import com.evnerex.pdsi.ltconline.data.model.NotifCount
import com.evnerex.pdsi.ltconline.data.model.ValidateUser
import com.evnerex.pdsi.ltconline.features.base.MvpView

interface HomeMvpView: MvpView{
    fun showEmpty()
    fun showError()
    fun showValidateUser(vu: ValidateUser)
    fun showNotifCount(nc: NotifCount)
}
