/*
 * Routes a tap on a nature-row image to onNatureClick with the item's position; everything else
 * comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class NatureAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<NatureAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onNatureClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onNatureClick(position)
}
