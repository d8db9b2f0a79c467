/*
 * Routes a tap on a cityscapes-row image to onCityScapesClick with the item's position; everything
 * else comes from CategoryAdapter.
 */
package com.example.mysplash.adapter

import android.content.Context

class CityScapesAdapter(context: Context, imageList: ArrayList<String>) :
    CategoryAdapter<CityScapesAdapter.OnItemClickListener>(context, imageList) {

    interface OnItemClickListener {
        fun onCityScapesClick(position: Int)
    }

    override fun OnItemClickListener.onClick(position: Int) = onCityScapesClick(position)
}
