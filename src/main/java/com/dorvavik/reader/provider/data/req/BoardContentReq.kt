/*
 * Carries the board id, gender and page for a board request, with pageSize defaulting to 50.
 */
package com.dorvavik.reader.provider.data.req

data class BoardContentReq(
    val boardId: String,
    val gender: String,
    val page: Int,
    val pageSize: Int = 50
)
