/*
 * Holds a text chapter payload together with a status code and message.
 */
package com.dorvavik.reader.provider.model.bean

data class BBookTextChapter(
    val data: BookTextChapter,
    val code: Int,
    val message: String
)
