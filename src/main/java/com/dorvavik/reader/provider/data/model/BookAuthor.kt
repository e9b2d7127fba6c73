/*
 * Holds an author's description, id and name as nullable strings and makes them Parcelable. The
 * secondary constructor and writeToParcel must keep the same field order, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.dorvavik.reader.provider.data.model

import android.os.Parcel
import android.os.Parcelable
import com.dorvavik.reader.app.StringDecoder

data class BookAuthor(
    val authorDesc: String?,
    val authorId: String?,
    val authorName: String?
) : Parcelable {
    /**
     * Reads the three strings in the exact order writeToParcel writes them; swapping either side
     * would silently mix up the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorDesc)
        parcel.writeString(authorId)
        parcel.writeString(authorName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        StringDecoder.decode("") + authorDesc + StringDecoder.decode("") + authorId +
            StringDecoder.decode("") + authorName + StringDecoder.decode("")

    /**
     * Named CREATOR because Android finds a Parcelable's creator by that name; newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BookAuthor> {
        override fun createFromParcel(parcel: Parcel): BookAuthor {
            return BookAuthor(parcel)
        }

        override fun newArray(size: Int): Array<BookAuthor?> {
            return arrayOfNulls(size)
        }
    }
}
