/*
 * Wraps a single url in data, on top of whatever RpBase already declares.
 */
package com.dordarix.dordarix.core.model.requestModel

import com.dordarix.dordarix.core.model.responseModel.RpBase

import java.io.Serializable

class RqEventProducts : RpBase() {
    var data: DataBean? = null

    class DataBean(var url: String) : Serializable
}
