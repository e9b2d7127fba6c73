/*
 * Describes one banner by id, type, gender value and two URLs.
 */
package com.dorvavik.reader.provider.model.bean

data class BannerData(
    val bannerDestUrl: String,
    val bannerGender: Int,
    val bannerId: Int,
    val bannerType: Int,
    val bannerUrl: String
)
