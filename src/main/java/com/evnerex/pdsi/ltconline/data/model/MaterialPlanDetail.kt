/*
 * Holds one material plan request as read from JSON by Gson, keyed by the SerializedName strings,
 * and made Parcelable so a whole request can be passed between Android components. Every field is
 * nullable because Gson leaves any key missing from the JSON as null, and dates stay as raw
 * strings.
 */
package com.evnerex.pdsi.ltconline.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes all constructor properties to the Parcel, so the item list needs MaterialItem
 * to be a type the plugin can write. Only toko, materialItems, shopResponse and shopResponseNote
 * are var, so they alone can change after parsing.
 */
@Parcelize
data class MaterialPlanDetail(
    @SerializedName("ReqId")
    val reqId: String?,
    @SerializedName("ReqDescription")
    val reqDescription: String?,
    @SerializedName("DueDate")
    val dueDate: String?,
    @SerializedName("RequestStatus")
    val requestStatus: String?,
    @SerializedName("RequestStatusDesc")
    val requestStatusDesc: String?,
    @SerializedName("CreatedDate")
    val createdDate: String?,
    @SerializedName("Toko")
    var toko: String?,
    @SerializedName("WBS_Lv1_ID")
    val wBSLv1ID: String?,
    @SerializedName("WBS_Lv1_Desc")
    val wBSLv1Desc: String?,
    @SerializedName("WBS_Lv2_ID")
    val wBSLv2ID: String?,
    @SerializedName("WBS_Lv2_Desc")
    val wBSLv2Desc: String?,
    @SerializedName("WBS_Lv3_ID")
    val wBSLv3ID: String?,
    @SerializedName("WBS_Lv3_Desc")
    val wBSLv3Desc: String?,
    @SerializedName("WBS_Lv4_ID")
    val wBSLv4ID: String?,
    @SerializedName("WBS_Lv4_Desc")
    val wBSLv4Desc: String?,
    @SerializedName("WBS_Lv5_ID")
    val wBSLv5ID: String?,
    @SerializedName("WBS_Lv5_Desc")
    val wBSLv5Desc: String?,
    @SerializedName("Requestor")
    val requestor: String?,
    @SerializedName("MaterialItems")
    var materialItems: List<MaterialItem?>?,
    @SerializedName("ShopResponse")
    var shopResponse: Int?,
    @SerializedName("ShopResponseNote")
    var shopResponseNote: String?,
    @SerializedName("GrandTotal")
    val grandTotal: Int?
): Parcelable
