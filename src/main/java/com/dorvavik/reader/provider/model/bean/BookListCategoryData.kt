/*
 * Bundles categories, tags and page content for a book list screen.
 */
package com.dorvavik.reader.provider.model.bean

data class BookListCategoryData(
    val categories: List<BookCategory>,
    val tags: List<BookTag>,
    val pageContent: BookCategoryPageContent
)
