/*
 * Routes a tap on an animals-row image to onAnimalsClick with the item's position; everything else
 * comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class AnimalsAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<AnimalsAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onAnimalsClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onAnimalsClick(position)
}
