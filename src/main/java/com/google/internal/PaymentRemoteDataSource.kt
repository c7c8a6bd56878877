package com.google.internal

/** The stay payment's remote data source: the stay API from [serviceProvider]. */
class PaymentRemoteDataSource(remote: UO0) {
    val serviceProvider = remote.c
}
