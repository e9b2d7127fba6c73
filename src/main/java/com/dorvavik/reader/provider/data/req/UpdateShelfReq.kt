/*
 * Groups a client id with a list of ShelfBookData entries.
 */
package com.dorvavik.reader.provider.data.req

data class UpdateShelfReq(var clientId: String, var shelfBooks: List<ShelfBookData>)
