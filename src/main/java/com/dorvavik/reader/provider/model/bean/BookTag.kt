package com.dorvavik.reader.provider.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BookTag(
        val id: String,
        val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookTag> {
        override fun createFromParcel(parcel: Parcel): BookTag {
            return BookTag(parcel)
        }

        override fun newArray(size: Int): Array<BookTag?> {
            return arrayOfNulls(size)
        }
    }
}
