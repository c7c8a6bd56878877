package com.google.internal

import com.dordarix.model.rp.RpBase
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.io.IOException

/** Runs API calls as flows and turns their failures into [yM1]. */
object BM1 {
    private const val NETWORK_MESSAGE = "네트워크 연결 상태를 확인해주세요."
    private const val SESSION_MESSAGE = "로그인이 만료되었습니다. 다시 로그인해주세요."

    /** A flow that makes the call [block] off the main thread and emits its answer. */
    fun <T> b(block: suspend () -> T): Flow<T> = flow { emit(block()) }.flowOn(Dispatchers.IO)

    /** The failure [throwable] of an API call, with the server's message where it sent one. */
    fun c(throwable: Throwable): yM1 = when (throwable) {
        is HttpException -> {
            val body = runCatching {
                Gson().fromJson(throwable.response()?.errorBody()?.string(), RpBase::class.java)
            }.getOrNull()
            if (throwable.code() == 401) yM1.a(body?.message ?: SESSION_MESSAGE)
            else yM1.b(body?.code, body?.message ?: throwable.message())
        }
        is IOException -> yM1.c(NETWORK_MESSAGE)
        else -> yM1.c(throwable.message ?: NETWORK_MESSAGE)
    }
}

/** [BM1] under the names the stay search calls it by. */
object FlowUtils {
    fun <T> asFlow(block: suspend () -> T): Flow<T> = BM1.b(block)

    fun errorOf(throwable: Throwable): yM1 = BM1.c(throwable)
}

/** [BM1] under the names the stay payment screens call it by. */
object NetworkResultUtils {
    fun <T> asApiFlow(block: suspend () -> T): Flow<T> = BM1.b(block)

    fun parseThrowable(throwable: Throwable): yM1 = BM1.c(throwable)
}
