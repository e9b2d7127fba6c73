package com.dorvavik.reader.provider.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorvavik.reader.provider.data.model.BookAuthor

data class BookData(
    val author: BookAuthor? = null,
    val bookId: String? = null,
    val briefIntro: String? = null,
    val chaptersCount: Int = 0,
    val charactersCount: Int = 0,
    val cover: String? = null,
    val subTag: Int = 0,
    val majorCateId: String? = null,
    val majorCateName: String? = null,
    val minorCateId: String? = null,
    val minorCateName: String? = null,
    val readers: Int = 0,
    val serialState: Int = 0,
    val title: String? = null,
    val ratio: Float = 0f
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(BookAuthor::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(author, flags)
        parcel.writeString(bookId)
        parcel.writeString(briefIntro)
        parcel.writeInt(chaptersCount)
        parcel.writeInt(charactersCount)
        parcel.writeString(cover)
        parcel.writeInt(subTag)
        parcel.writeString(majorCateId)
        parcel.writeString(majorCateName)
        parcel.writeString(minorCateId)
        parcel.writeString(minorCateName)
        parcel.writeInt(readers)
        parcel.writeInt(serialState)
        parcel.writeString(title)
        parcel.writeFloat(ratio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookData> {
        override fun createFromParcel(parcel: Parcel): BookData {
            return BookData(parcel)
        }

        override fun newArray(size: Int): Array<BookData?> {
            return arrayOfNulls(size)
        }
    }
}
