package com.evnerex.pdsi.ltconline.util

import com.orhanobut.hawk.Hawk
import com.evnerex.pdsi.ltconline.data.model.Login

class UserUtil private constructor() {

    /**
     * Each instance reads the stored login once at construction; get() builds a new instance, so
     * every call rereads it. Null when no login is stored.
     */
    val login: Login? = Hawk.get<Login>(Cons.LOGIN, null)
    val token: String? get() {
        // Null without a stored login. The !! throws when the stored login has no responseData,
        // while the other getters return null instead.
        val data = (login ?: return null).responseData!!
        return  data.token
    }


    val roleGroupName: String? get() {
        return login?.responseData?.role
    }

    val fullName: String? get() {
        return login?.responseData?.username
    }
    companion object {
        fun get() = UserUtil()
    }

}
