/*
 * Routes a tap on a fantasy-row image to onFantasyClick with the item's position; everything else
 * comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class FantasyAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<FantasyAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onFantasyClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onFantasyClick(position)
}
