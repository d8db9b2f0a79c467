/*
 * Routes a tap on an abstract-row image to onAbstractClick with the item's position; everything
 * else comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class AbstractAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<AbstractAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onAbstractClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onAbstractClick(position)
}
