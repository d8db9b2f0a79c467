/*
 * Routes a tap on a space-row image to onSpaceClick with the item's position; everything else
 * comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class SpaceAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<SpaceAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onSpaceClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onSpaceClick(position)
}
