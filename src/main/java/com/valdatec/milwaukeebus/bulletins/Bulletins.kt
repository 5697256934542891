/*
 * Holds string keys for a row's id, title, artist, album and image URL columns.
 */
package com.valdatec.milwaukeebus.bulletins

class Bulletins {
    companion object {
        const val _ID = "_id"
        const val COLUMN_SONG_TITLE = "title"
        const val COLUMN_ARTIST = "artist"
        const val COLUMN_ALBUM = "album"
        const val COLUMN_ALBUM_IMAGE_URL = "image_url"
    }
}
