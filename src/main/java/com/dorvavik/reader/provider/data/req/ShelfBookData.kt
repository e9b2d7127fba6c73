/*
 * One shelf entry: a required book id, plus chapterId and isDelete strings that default to null.
 */
package com.dorvavik.reader.provider.data.req

data class ShelfBookData(
    var bookId: String,
    var chapterId: String? = null,
    var isDelete: String? = null
)
