package com.dorvavik.reader.provider.model.bean

data class BBookListCategory(
    val `data`: BookListCategoryData,
    val code: Int,
    val message: String
)
