/*
 * Carries gender and page for a request, with pageSize defaulting to 20.
 */
package com.dorvavik.reader.provider.data.req

data class DesignBookReq(
    val gender: String,
    val page: Int,
    val pageSize: Int = 20
)
