/*
 * Pairs a client id with a gender that may be null.
 */
package com.dorvavik.reader.provider.data.req

data class DiscoveryBookReq(
    val clientId: String,
    val gender: String?,
)
