/*
 * Holds a tag's id, name and color as plain strings.
 */
package com.dorvavik.reader.provider.model.bean

data class BookTagBean(
        val id: String,
        val name: String,
        val color: String
)
