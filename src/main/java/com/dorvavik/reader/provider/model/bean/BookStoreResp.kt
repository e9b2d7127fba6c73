/*
 * Wraps book store data with a response code, log id and message.
 */
package com.dorvavik.reader.provider.model.bean

data class BookStoreResp(
    val `data`: BookStoreData,
    val code: Int,
    val logId: String,
    val message: String
)
