/*
 * Routes a tap on an artistic-row image to onArtisticClick with the item's position; everything
 * else comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class ArtisticAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<ArtisticAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onArtisticClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onArtisticClick(position)
}
