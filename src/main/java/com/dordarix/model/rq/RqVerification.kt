/*
 * Wraps one nullable signature, given by constructor or set later.
 */
package com.dordarix.model.rq

class RqVerification {
    var signature: String? = null

    constructor() {
        signature = null
    }

    constructor(signature: String?) {
        this.signature = signature
    }
}
