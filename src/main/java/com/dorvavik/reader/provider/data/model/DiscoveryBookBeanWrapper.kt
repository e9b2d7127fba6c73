/*
 * Pairs a FindBookBean with a card type, defaulting to 2, and a VideoState for one discovery card.
 */
package com.dorvavik.reader.provider.data.model

import com.dorvavik.reader.app.StringDecoder

data class DiscoveryBookBeanWrapper @JvmOverloads constructor(
    var cardType: Int = 2,
    val findBookBean: FindBookBean?,
    val videoState: VideoState = VideoState()
){
    override fun toString(): String =
        StringDecoder.decode("") + cardType + StringDecoder.decode("") +
            findBookBean + StringDecoder.decode("") + videoState + StringDecoder.decode("")
}
