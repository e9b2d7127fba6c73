package com.dorvavik.reader.provider.data.resp

data class BaseResp<T>(
    val `data`: T,
    val code: Int,
    val message: String
)
