package com.google.internal

import javax.inject.Provider

/** One Retrofit service of the app's API, as the data sources hand it out. */
class ApiService<T>(private val service: T) : Provider<T> {
    fun a(): T = service

    override fun get(): T = service

    fun api(): T = service

    fun getService(): T = service
}
