package com.dorvavik.reader.provider.model.bean

data class BBookDetail(
    val `data`: BookDetail,
    val code: Int,
    val message: String
)
