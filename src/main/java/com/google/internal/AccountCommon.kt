package com.google.internal

/** The API's answer codes: success, several accounts on one phone, and the refusal of an unknown phone. */
enum class ResponseCode(val type: String) {
    SUCCESS("S000"),
    MULTI_LOGIN("S001"),
    ERROR("E404"),
}
