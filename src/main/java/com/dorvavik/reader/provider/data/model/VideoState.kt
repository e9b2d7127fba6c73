/*
 * Holds mutable playback status for a card: an integer state starting at 0, plus prepared and
 * card-showing flags.
 */
package com.dorvavik.reader.provider.data.model

import com.dorvavik.reader.app.StringDecoder

/**
 * The fields are var so one instance can be updated in place.
 */
data class VideoState(
    var state : Int = 0,
    var isPrepared: Boolean = false,
    var isCardShowing: Boolean = false
){
    override fun toString(): String =
        StringDecoder.decode("") + state + StringDecoder.decode("") + isPrepared +
            StringDecoder.decode("") + isCardShowing + StringDecoder.decode("")

}
