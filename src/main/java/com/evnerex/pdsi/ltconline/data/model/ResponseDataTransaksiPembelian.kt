/*
 * Holds one purchase transaction as read by Gson from capitalized JSON keys such as "TrxID", and
 * is Parcelable so it can travel through an Intent or Bundle. Only ID and TrxShipTo are integers;
 * the dates and statuses stay as raw strings, unparsed. Every property is nullable, so an absent
 * key leaves it null.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writer and CREATOR from the primary constructor's properties, so
 * any property added there is parcelled automatically, in declaration order.
 */
@Parcelize
data class ResponseDataTransaksiPembelian(
    @SerializedName(value = "ID")
    val id: Int?,
    @SerializedName(value = "TrxID")
    val trxID: String?,
    @SerializedName(value = "TrxCompany")
    val trxCompany: String?,
    @SerializedName(value = "TrxDeskripsi")
    val trxDeskripsi: String?,
    @SerializedName(value = "TrxPR")
    val trxPR: String?,
    @SerializedName(value = "TrxWBS")
    val trxWBS: String?,
    @SerializedName(value = "TrxCostCenter")
    val trxCostCenter: String?,
    @SerializedName(value = "TrxSalesOrder")
    val trxSalesOrder: String?,
    @SerializedName(value = "TrxDO")
    val trxDO: String?,
    @SerializedName(value = "TrxPO")
    val trxPO: String?,
    @SerializedName(value = "TrxGR")
    val trxGR: String?,
    @SerializedName(value = "TrxReqStatus")
    val trxReqStatus: String?,
    @SerializedName(value = "TrxApproval")
    val trxApproval: String?,
    @SerializedName(value = "TrxCreatedBy")
    val trxCreatedBy: String?,
    @SerializedName(value = "TrxShipTo")
    val trxShipTo: Int?,
    @SerializedName(value = "TrxCreatedDate")
    val trxCreatedDate: String?,
    @SerializedName(value = "TrxApprovedDate")
    val trxApprovedDate: String?,
    @SerializedName(value = "TrxDeliveryDate")
    val trxDeliveryDate: String?
) : Parcelable
