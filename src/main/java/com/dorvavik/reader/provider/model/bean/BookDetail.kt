package com.dorvavik.reader.provider.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorvavik.reader.provider.data.model.BookAuthor

data class BookDetail(
        val author: BookAuthor,
        val bookId: String,
        val briefIntro: String?,
        val chaptersCount: Int,
        val charactersCount: Int,
        val cover: String?,
        val subTag: Int,
        val majorCateId: String?,
        val majorCateName: String?,
        val minorCateId: String?,
        val minorCateName: String?,
        val readers: Int,
        val serialState: Int,
        val title: String?,
        val ratio: Float,
        val tags: List<BookTag>?,
        //书籍来源
        val from: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readParcelable(BookAuthor::class.java.classLoader)!!,
            parcel.readString()!!,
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
            parcel.readFloat(),
            parcel.createTypedArrayList(BookTag),
            parcel.readString()
    )

    fun getBookReadInfo(): BookCollBean {
        return initBookReadInfo()
    }

    private fun initBookReadInfo(): BookCollBean {
        return BookCollBean(
                author.authorName, bookId, briefIntro, chaptersCount, charactersCount,
                cover, majorCateId, majorCateName, minorCateId, minorCateName, readers, serialState,
                title, ratio
        )
    }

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
        parcel.writeTypedList(tags)
        parcel.writeString(from)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookDetail> {
        override fun createFromParcel(parcel: Parcel): BookDetail {
            return BookDetail(parcel)
        }

        override fun newArray(size: Int): Array<BookDetail?> {
            return arrayOfNulls(size)
        }
    }
}
