/*
 * Carries a book category's id, name, description and icon as four strings that can pass through
 * an Android Parcel.
 */
package com.dorvavik.reader.provider.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BookCategory(
    val cateId: String,
    val cateName: String,
    val cateDesc: String,
    val cateIcon: String
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null string in the parcel
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * The write order must match the parcel constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cateId)
        parcel.writeString(cateName)
        parcel.writeString(cateDesc)
        parcel.writeString(cateIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which the Parcelable framework looks up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookCategory> {
            override fun createFromParcel(parcel: Parcel): BookCategory {
                return BookCategory(parcel)
            }

            override fun newArray(size: Int): Array<BookCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
