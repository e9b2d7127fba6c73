package com.dorvavik.reader.provider.model.bean

data class BookTag(
        val id: String,
        val name: String
)
