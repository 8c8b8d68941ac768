/*
 * Holds shared constants: the storage key for the login, shop response and approval action codes,
 * and request status codes. The status codes are kept as strings rather than numbers, so
 * comparisons must use these string values.
 */
package com.evnerex.pdsi.ltconline.util

object Cons {
    val LOGIN = "LOGIN"
    val SHOP_RESPONSE_NO = 1
    val SHOP_RESPONSE_CONFIRMED = 2
    val SHOP_RESPONSE_REJECTED = 3
    val ACTION_REJECT = 0
    val ACTION_APPROVE = 1
    /**
     * These two are strings, unlike the Int codes above, so they only equal string values.
     */
    val STATUS_SUCCESS = "0"
    val STATUS_FAILED = "F"

    val STATUS_REQUEST_SEND_FROM_TRAKINDO = "P6"
    val STATUS_REQUEST_SUBMITTED_TO_RIG = "11"
    val STATUS_REQUEST_RIG_REJECTED = "12"
    val STATUS_REQUEST_RECIVED = "13"
    val STATUS_REQUEST_PARTIALLY_RECIVED = "10"
    val STATUS_REQUEST_COMPLETED = "99"
    val STATUS_REQUEST_CANCELED_PM_MATPLAN = "4"
    val STATUS_REQUEST_PURCHASE_CANCELED = "14"
    val STATUS_REQUEST_CONFIRMATION_SUBMITTED = "5"
    val STATUS_REQUEST_CONFIRMATION_APPROVED = "6"
    val STATUS_REQUEST_CONFIRMATION_CANCELED = "7"
    val STATUS_REQUEST_SHIPPING_CONFIRMED = "8"
    val STATUS_REQUEST_SHIPPING_REJECTED = "9"
    val STATUS_REQUEST_RESI_SUBMITTED = "16"
    val STATUS_REQUEST_OFFLINE_DOCUMENT_CONFIRMED = "17"
    val STATUS_REQUEST_PURCHASE_CANCEL_READ = "15"

}
