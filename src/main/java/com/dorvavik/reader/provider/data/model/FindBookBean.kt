/*
 * Describes one book entry: title, author, covers, recommendation text and index, optional video
 * fields and a gender value.
 */
package com.dorvavik.reader.provider.data.model

import com.dorvavik.reader.app.StringDecoder

/**
 * Every field is nullable with no default, so a missing value stays null.
 */
data class FindBookBean(
    val bookId: String?,
    val bookTitle: String?,
    val bookauthor: BookAuthor?,
    val bookbriefIntro: String?,
    val bookcover: String?,
    val id: String?,
    val promotionCover: String?,
    val recommendPhrase: String?,
    val recommendIndex: Int?,
    val title: String?,
    val videoType: String?,
    val videoUrl: String?,
    val videoCover: String?,
    val gender: String?
){
    /**
     * Joins every field in declaration order with StringDecoder.decode results between them; null
     * fields appear as the text null.
     */
    override fun toString(): String =
        StringDecoder.decode("") + bookId + StringDecoder.decode("") + bookTitle +
            StringDecoder.decode("") + bookauthor + StringDecoder.decode("") + bookbriefIntro +
            StringDecoder.decode("") + bookcover + StringDecoder.decode("") + id + StringDecoder.decode("") +
            promotionCover + StringDecoder.decode("") + recommendPhrase + StringDecoder.decode("") +
            recommendIndex + StringDecoder.decode("") + title + StringDecoder.decode("") + videoType +
            StringDecoder.decode("") + videoUrl + StringDecoder.decode("") + videoCover + StringDecoder.decode("") +
            gender + StringDecoder.decode("")
}
