/*
 * Keeps a set of favorite image URLs in one SQLite table and answers add, remove, list and
 * membership queries on it. Each public method opens the database, runs one statement or query and
 * closes it before returning. A removal also calls the listener registered through the setter,
 * after the delete has run.
 */
package com.example.mysplash.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    interface OnFavoriteImageRemovedListener {
        fun onFavoriteImageRemoved(imageUrl: String)
    }

    /**
     * Stays null until the setter is called, so removals before then notify nobody.
     */
    private var onFavoriteImageRemovedListener: OnFavoriteImageRemovedListener? = null

    companion object {
        private const val DATABASE_NAME = "favorite_images_db"
        private const val DATABASE_VERSION = 1
        private const val TABLE_NAME = "favorite_images"
        private const val COLUMN_ID = "id"
        private const val COLUMN_IMAGE_URL = "image_url"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // The URL column has no unique constraint, so adding the same URL twice stores it in two
        // rows.
        val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "$COLUMN_ID INTEGER PRIMARY KEY," +
                "$COLUMN_IMAGE_URL TEXT" +
                ")"
        db.execSQL(CREATE_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change discards every stored favorite and starts again with an empty table.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    fun addFavoriteImage(imageUrl: String) {
        val db = this.writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_IMAGE_URL, imageUrl)
        }
        db.insert(TABLE_NAME, null, values)
        db.close()
    }

    fun removeFavoriteImage(imageUrl: String) {
        val db = this.writableDatabase
        val selection = "$COLUMN_IMAGE_URL = ?"
        val selectionArgs = arrayOf(imageUrl)
        // Deletes every row holding this URL; the listener below is called even when no row
        // matched.
        db.delete(TABLE_NAME, selection, selectionArgs)
        db.close()

        // Notify that a favorite image has been removed
        onFavoriteImageRemovedListener?.onFavoriteImageRemoved(imageUrl)
    }

    fun getAllFavoriteImages(): List<String> {
        val favoriteImages = mutableListOf<String>()
        val db = this.readableDatabase
        val cursor: Cursor = db.rawQuery("SELECT * FROM $TABLE_NAME", null)
        // An empty table makes moveToFirst return false, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                val imageUrl = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_URL))
                favoriteImages.add(imageUrl)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return favoriteImages
    }

    fun isFavorite(imageUrl: String): Boolean {
        val db = this.readableDatabase
        val selection = "$COLUMN_IMAGE_URL=?"
        val selectionArgs = arrayOf(imageUrl)
        val cursor: Cursor = db.query(TABLE_NAME, arrayOf(COLUMN_ID), selection, selectionArgs, null, null, null)
        // A URL stored in two rows gives a count of 2, which still reads as favorite.
        val count = cursor.count
        cursor.close()
        db.close()
        return count > 0
    }

    // Setter method to set the listener
    fun setOnFavoriteImageRemovedListener(listener: OnFavoriteImageRemovedListener) {
        onFavoriteImageRemovedListener = listener
    }
}
