/*
 * Carries gender, a position code and an optional novel id that defaults to null.
 */
package com.dorvavik.reader.provider.data.req

data class RecommendBookReq(
    val gender: String,
    val position: Int,
    val novelId: String? = null
) {
    /**
     * position is a plain Int, so nothing here limits it to these four codes.
     */
    companion object {
        const val POSITION_BOOK_DETAIL = 1
        const val POSITION_BOOK_SHELF = 2
        const val POSITION_CHAPTER_END = 3
        const val POSITION_HOME_DIALOG = 4
    }
}
