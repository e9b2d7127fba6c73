/*
 * Pairs a collected book with changeable checked and recommended flags.
 */
package com.dorvavik.reader.provider.model.bean

data class CollBookBeanWrapper(
        var bookData: BookCollBean,
        var isChecked: Boolean = false,
        var isRecommend: Boolean = false
)
