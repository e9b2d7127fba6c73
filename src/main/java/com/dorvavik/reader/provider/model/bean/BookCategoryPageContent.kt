/*
 * One page of book results with paging counts and a next-page flag.
 */
package com.dorvavik.reader.provider.model.bean

data class BookCategoryPageContent(
    val pageSize: Int,
    val current: Int,
    val total: Int,
    val hasNextPage: Boolean,
    val content: List<BookData>
)
