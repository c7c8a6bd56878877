/* The attribution server's answer envelope: {"data": ...}. */
package co.ab180.airbridge.internal.payload.result.response

import co.ab180.dependencies.com.google.gson.annotations.SerializedName

class ResponseWrapper<T>(@SerializedName("data") private val data: T?) {
    fun data(): T? = data
}
