/*
 * Describes one card: its book list, count, offset, name, size, number, type and a changeable
 * refreshing flag.
 */
package com.dorvavik.reader.provider.model.bean

data class CardData(
        val data: MutableList<BookData> = mutableListOf(),
        val cardCount: Int,
        val cardOffset: Int,
        val cardName: String = "",
        val cardSize: Int,
        val cardNo: Int,
        val cardType: Int,
        var isRefreshing: Boolean
) {
    /**
     * Codes stored in cardType.
     */
    companion object {
        const val TYPE_FOUR_LARGE = 1
        const val TYPE_ONE_PLUS_FOUR = 2
    }
}
