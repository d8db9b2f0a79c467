/*
 * Routes a tap on a vintage-row image to onVintageClick with the item's position; everything else
 * comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class VintageAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<VintageAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onVintageClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onVintageClick(position)
}
