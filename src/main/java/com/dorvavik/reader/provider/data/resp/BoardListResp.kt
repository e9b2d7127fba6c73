package com.dorvavik.reader.provider.data.resp

data class BoardListResp(
    val boardId: String,
    val boardName: String
)
