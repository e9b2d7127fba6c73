package com.dorvavik.reader.provider.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BookSortBean(
    val name: String,
    val bookCount: Int,
    val bookCover: List<String>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(bookCount)
        parcel.writeStringList(bookCover)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookSortBean> = object : Parcelable.Creator<BookSortBean> {
            override fun createFromParcel(parcel: Parcel): BookSortBean {
                return BookSortBean(parcel)
            }

            override fun newArray(size: Int): Array<BookSortBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
