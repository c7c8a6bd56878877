/*
 * Extends RpBase with an optional data object that holds one url.
 */
package com.dordarix.model.rq

import com.dordarix.model.rp.RpBase

import java.io.Serializable

class RqEventProducts : RpBase() {

    var data: DataBean? = null

    class DataBean(var url: String) : Serializable
}
