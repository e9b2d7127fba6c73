package com.dorvavik.reader.provider.data.model

import com.dorvavik.reader.app.StringDecoder

data class BookAuthor(
    val authorDesc: String?,
    val authorId: String?,
    val authorName: String?
){
    override fun toString(): String =
        StringDecoder.decode("") + authorDesc + StringDecoder.decode("") + authorId +
            StringDecoder.decode("") + authorName + StringDecoder.decode("")
}
