/*
 * Holds one chapter's text and title, its novel id, character count and update time.
 */
package com.dorvavik.reader.provider.model.bean

data class BookTextChapter(
        val chapterId: String,
        val charaterCount: Int,
        val content: String,
        val novelId: String,
        val title: String,
        val updateTime: String
)
