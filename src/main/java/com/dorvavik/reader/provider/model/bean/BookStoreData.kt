/*
 * Groups a book store page's banner list and card list.
 */
package com.dorvavik.reader.provider.model.bean

data class BookStoreData(
    val banners: List<BannerData>,
    val cards: List<CardData>
)
