package com.dorvavik.reader.provider.model.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BookChapter(
    @PrimaryKey
    var hasCode: String = "",
    var bookId: String? = null,
    var chapterId: String? = null,
    var chapterTitle: String? = null
) : RealmObject()
