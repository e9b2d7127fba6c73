package com.dorvavik.reader.provider.model.bean

data class BBookChapter(
    val `data`: List<BookChapter>,
    val code: Int,
    val message: String
)
