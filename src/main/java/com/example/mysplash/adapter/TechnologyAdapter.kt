/*
 * Routes a tap on a technology-row image to onTechnologyClick with the item's position; everything
 * else comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class TechnologyAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<TechnologyAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onTechnologyClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onTechnologyClick(position)
}
