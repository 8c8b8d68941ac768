/*
 * Gson-serialised login request with a non-null username and password.
 */
package com.evnerex.pdsi.ltconline.data.model

import com.google.gson.annotations.SerializedName

data class LoginBody(
        @SerializedName("username") val username: String,
        @SerializedName("password") val password: String
)
