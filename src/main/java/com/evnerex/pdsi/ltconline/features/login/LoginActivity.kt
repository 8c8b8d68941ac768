/*
 * Login screen that goes straight to the home screen when a Login is already stored in Hawk.
 * Otherwise it checks the two input fields, shows a progress dialog and asks LoginPresenter to log
 * in. The presenter answers through the LoginMvpView callbacks, and each of them dismisses the
 * dialog first. A success response code stores the Login under Cons.LOGIN, so later launches take
 * the shortcut.
 */
package com.evnerex.pdsi.ltconline.features.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.View
import com.orhanobut.hawk.Hawk
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.Login
import com.evnerex.pdsi.ltconline.data.model.LoginBody
import com.evnerex.pdsi.ltconline.data.model.ResponseMessage
import com.evnerex.pdsi.ltconline.features.base.BaseActivity
import com.evnerex.pdsi.ltconline.features.home.HomeActivity
import com.evnerex.pdsi.ltconline.util.Cons
import com.evnerex.pdsi.ltconline.util.DialogFactory
import com.evnerex.pdsi.ltconline.util.ViewUtil
import com.taishi.flipprogressdialog.FlipProgressDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), LoginMvpView, View.OnClickListener {

    @Inject
    lateinit var mPresenter: LoginPresenter

    // Created once per activity instance and dismissed by every callback, including the reset
    // ones.
    private var mProgressDialog: FlipProgressDialog = DialogFactory.createProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A stored Login means an earlier successful login. finish() only ends this screen once
        // onCreate returns, so the rest of the method still runs.
        if (Hawk.get<Login>(Cons.LOGIN) != null) {
            startActivity(HomeActivity.getStartIntent(this))
            finish()
        }

        setContentView(R.layout.activity_login)

        // Injection has to come before attachView, because mPresenter is lateinit and throws if it
        // is read before it is set.
        activityComponent()?.inject(this)
        mPresenter.attachView(this)
        btn_login.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the presenter dispose a login request that is still pending.
        mPresenter.detachView()
    }

    override fun onClick(v: View?) {
        ViewUtil.hideKeyboard(this)
        if (v?.id == btn_login.id) {
            // Both fields must be non-empty; otherwise no request is sent and a snackbar asks for
            // input.
            if (input_username.text.isNotEmpty() && input_password.text.isNotEmpty()) {
                mProgressDialog.show(fragmentManager, "LoginActivity")
                val loginBody = LoginBody(input_username.text.toString(), input_password.text.toString())
                mPresenter.login(loginBody)
            } else {
                Snackbar.make(v, R.string.login_msg_form_empty, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun showLogin(login: Login) {
        mProgressDialog.dismiss()
        // Only Cons.STATUS_SUCCESS stores the login and opens the home screen; any other code
        // shows the server's message, or nothing if that message is null.
        if (login.responseCode.equals(Cons.STATUS_SUCCESS)) {
            Hawk.put(Cons.LOGIN, login)
            startActivity(HomeActivity.getStartIntent(this))
            finish()
        } else {
            if (login.responseMessage != null) {
                Snackbar.make(scrollView, login.responseMessage!!, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun showLoginEmpty() {
        mProgressDialog.dismiss()
        Snackbar.make(scrollView, R.string.login_msg_empty, Snackbar.LENGTH_SHORT).show()
    }

    @SuppressLint("ResourceAsColor")
    override fun showError(t: Throwable) {
        mProgressDialog.dismiss()
        print(t.message)
        Snackbar.make(scrollView, R.string.login_msg_error, Snackbar.LENGTH_SHORT).show()
    }

    override fun showReset(response: ResponseMessage) {
        mProgressDialog.dismiss()
        DialogFactory.createGenericErrorDialog(this, response.status!!).show()
    }

    override fun showResetEmpty() {
        mProgressDialog.dismiss()
    }

    override fun showResetError() {
        mProgressDialog.dismiss()
    }
}
