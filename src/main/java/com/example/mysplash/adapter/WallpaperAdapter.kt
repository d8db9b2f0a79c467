/*
 * Provides the base that every image adapter shares, plus a generic subclass for home rows that
 * have a typed listener. WallpaperAdapter inflates one wallpaper_item per URL, loads it with Glide
 * and reports taps by position. CategoryAdapter holds a single listener and turns each tap into a
 * call on it, through an extension function that each concrete adapter defines.
 */
package com.example.mysplash.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.mysplash.R

/**
 * The body every image adapter shares: one wallpaper_item per URL, loaded with Glide, and a tap
 * handed to the subclass with the item's position in imageList.
 */
abstract class WallpaperAdapter(
    private val context: Context,
    val imageList: List<String>
) : RecyclerView.Adapter<WallpaperAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    protected abstract fun onItemClick(position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.wallpaper_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load(imageList[position]).into(holder.imageView)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so it stays
            // correct after items move or are removed. NO_POSITION means the item is leaving the
            // list, and the tap is dropped.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick(current)
        }
    }

    override fun getItemCount() = imageList.size
}

/**
 * A home-row adapter whose taps go to a listener of type L, set with setOnItemClickListener.
 */
abstract class CategoryAdapter<L>(context: Context, imageList: ArrayList<String>) :
    WallpaperAdapter(context, imageList) {

    /**
     * This stays null until setOnItemClickListener is called, so taps before then do nothing.
     */
    private var listener: L? = null

    fun setOnItemClickListener(listener: L) {
        this.listener = listener
    }

    /**
     * Each subclass maps this to its own listener method, which lets one base handle ten different
     * interfaces.
     */
    protected abstract fun L.onClick(position: Int)

    override fun onItemClick(position: Int) {
        listener?.onClick(position)
    }
}
