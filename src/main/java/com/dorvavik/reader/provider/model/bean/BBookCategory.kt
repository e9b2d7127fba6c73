package com.dorvavik.reader.provider.model.bean

data class BBookCategory(
    val `data`: List<BookCategory>,
    val code: Int,
    val message: String
)
