/*
 * Holds one transaction header decoded by Gson, each @SerializedName binding a property to its
 * JSON key, and passes between Android components as a Parcelable.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TransaksiHeaderData(
    @SerializedName("ID")
    val id: Int?,
    @SerializedName("ReqID")
    val trxID: String?,
    @SerializedName("CompanyID")
    val trxCompany: String?,
    @SerializedName("Deskripsi")
    val trxDeskripsi: String?,
    @SerializedName("SAPPR")
    val trxPR: Int?,
    @SerializedName("SAPPRWBS")
    val trxWBS: String?,
    @SerializedName("SAPPRCostCenter")
    val trxCostCenter: String?,
    @SerializedName("SalesOrderNo")
    val trxSalesOrder: String?,
    @SerializedName("DeliveryOrderNo")
    val trxDO: String?,
    @SerializedName("SAPPO")
    val trxPO: String?,
    @SerializedName("SAPGR")
    val trxGR: String?,
    @SerializedName("ReqStatus")
    val trxReqStatus: String?,
    @SerializedName("Approval")
    val trxApproval: String?,
    @SerializedName("CreatedBy")
    val trxCreatedBy: String?,
    @SerializedName("ShippingTo")
    val trxShipTo: Int?,
    @SerializedName("CreatedDate")
    val trxCreatedDate: String?,
    @SerializedName("ApprovedDate")
    val trxApprovedDate: String?,
    @SerializedName("DeliveryDate")
    val trxDeliveryDate: String?

): Parcelable
