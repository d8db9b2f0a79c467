/*
 * Routes a tap on a minimalist-row image to onMinimalistClick with the item's position; everything
 * else comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class MinimalListAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<MinimalListAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onMinimalistClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onMinimalistClick(position)
}
