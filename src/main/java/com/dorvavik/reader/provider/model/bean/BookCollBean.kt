package com.dorvavik.reader.provider.model.bean

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BookCollBean(
    var authorName: String? = null,
    @PrimaryKey
    var bookId: String = "",
    var briefIntro: String? = null,
    var chaptersCount: Int? = null,
    var charactersCount: Int? = null,
    var cover: String? = null,
    var majorCateId: String? = null,
    var majorCateName: String? = null,
    var minorCateId: String? = null,
    var minorCateName: String? = null,
    var readers: Int? = null,
    var serialState: Int? = null,
    var title: String? = null,
    var ratio: Float? = null,
    var lastReadTime: Long? = null
) : RealmObject(), Parcelable {
    var isLocal: Boolean = false
    var bookChapters: List<BookChapter>? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Long::class.java.classLoader) as Long?
    ) {
        isLocal = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorName)
        parcel.writeString(bookId)
        parcel.writeString(briefIntro)
        parcel.writeValue(chaptersCount)
        parcel.writeValue(charactersCount)
        parcel.writeString(cover)
        parcel.writeString(majorCateId)
        parcel.writeString(majorCateName)
        parcel.writeString(minorCateId)
        parcel.writeString(minorCateName)
        parcel.writeValue(readers)
        parcel.writeValue(serialState)
        parcel.writeString(title)
        parcel.writeValue(ratio)
        parcel.writeValue(lastReadTime)
        parcel.writeByte(if (isLocal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookCollBean> {
        override fun createFromParcel(parcel: Parcel): BookCollBean {
            return BookCollBean(parcel)
        }

        override fun newArray(size: Int): Array<BookCollBean?> {
            return arrayOfNulls(size)
        }
    }
}
