/*
 * Binds the caller's own mutable list and passes each tapped item's URL to a lambda. removeItem
 * deletes from that same list and animates only that row away.
 */
package com.example.mysplash.adapter

import android.content.Context

/**
 * Shows the very list it is given, so a caller that refills that list only has to notify; a tap
 * hands the item's URL to click.
 */
class FavoriteAdapter(
    context: Context,
    private val images: MutableList<String>,
    private val click: (String) -> Unit
) : WallpaperAdapter(context, images) {

    override fun onItemClick(position: Int) = click(images[position])

    fun removeItem(position: Int) {
        images.removeAt(position)
        notifyItemRemoved(position)
    }
}
