package com.google.internal

/** The stay payment's repository. */
class PaymentRepository(val dataSource: PaymentRemoteDataSource)
