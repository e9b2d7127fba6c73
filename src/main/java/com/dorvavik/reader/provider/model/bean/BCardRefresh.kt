/*
 * Pairs card data with a status code, log id and message.
 */
package com.dorvavik.reader.provider.model.bean

data class BCardRefresh(
    val `data`: CardData,
    val code: Int,
    val logId: String,
    val message: String
)
