package com.google.internal

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class AcceptTermRepository(val dataSource: UO0)
