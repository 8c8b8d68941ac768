/*
 * Feeds an ExpandableListView from a list of TransaksiDetailData records. Each record is one group
 * whose header shows its item description. Each group has exactly one child, which shows the same
 * record's contract, item, unit, quantity and prices. setMaterial swaps in a new list and triggers
 * a redraw. The view methods reuse a recycled view when one is given and inflate a layout
 * otherwise, and ids are plain positions.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailData
import com.evnerex.pdsi.ltconline.util.StringUtil

class TransaksiDetailAdapter(
        private val mContext: Context
) : BaseExpandableListAdapter() {

    /**
     * Starts empty, so getGroupCount is 0 until setMaterial is called.
     */
    private var list: List<TransaksiDetailData> = ArrayList()

    fun setMaterial(_list: List<TransaksiDetailData>) {
        // Keeps the caller's list reference as given; notifyDataSetChanged makes the list view
        // re-query counts and views.
        list = _list
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): TransaksiDetailData? {
        // childPosition is ignored because a group's single child is the group's own record; with
        // 3 records, getChild(2, 0) returns the third one.
        return list[groupPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Fixed at one, so every group expands to exactly one detail row.
        return 1
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertViews: View?, parent: ViewGroup): View? {
        var _convertViews = convertViews
        // Inflated only when no recycled view is passed; a reused view keeps its layout and just
        // gets new text below.
        if (convertViews == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            _convertViews = inflater.inflate(R.layout.item_gudang_transaksi_detail_child, null)
        }

        _convertViews?.findViewById<TextView>(R.id.txtNoKontrak)?.text = list[groupPosition].pembelianNoKontrak
        _convertViews?.findViewById<TextView>(R.id.txtItemNo)?.text = list[groupPosition].pembelianItemNo
        _convertViews?.findViewById<TextView>(R.id.txtItemDesc)?.text = list[groupPosition].pembelianItemDesc
        _convertViews?.findViewById<TextView>(R.id.txtItemUom)?.text = list[groupPosition].pembelianItemUom.toString()
        _convertViews?.findViewById<TextView>(R.id.txtQty)?.text = list[groupPosition].pembelianItemQty.toString()
        // A null price leaves the field with null text instead of a formatted Rp amount; the total
        // below works the same way.
        _convertViews?.findViewById<TextView>(R.id.txtHargaSatuan)?.text = list[groupPosition].pembelianItemPrice?.let {
            StringUtil.Rp(it)
        }
        _convertViews?.findViewById<TextView>(R.id.txtTotalHarga)?.text = list[groupPosition].pembelianItemTotal?.let {
            StringUtil.Rp(it)
        }
        return _convertViews
    }

    override fun getGroup(groupPosition: Int): TransaksiDetailData {
        return list[groupPosition]
    }

    override fun getGroupCount(): Int {
        return list.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Ids are positions, so they shift when the list changes, which is why hasStableIds
        // returns false.
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertViews: View?, parent: ViewGroup): View? {
        var _convertViews = convertViews
        if (convertViews == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            _convertViews = inflater.inflate(R.layout.item_gudang_transaksi_detail_parent, null)
        }


        // The header shows only the item description, and the child row repeats it alongside the
        // other fields.
        _convertViews?.findViewById<TextView>(R.id.txtParent)?.text = list[groupPosition].pembelianItemDesc


        return _convertViews
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
