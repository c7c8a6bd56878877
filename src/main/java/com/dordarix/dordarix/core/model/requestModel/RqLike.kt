/*
 * Request body that carries one nullable content key, which stays null until it is assigned.
 */
package com.dordarix.dordarix.core.model.requestModel

class RqLike {

    var content_pk : Int? =null
}
