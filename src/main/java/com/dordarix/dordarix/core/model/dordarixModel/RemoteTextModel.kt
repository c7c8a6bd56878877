/*
 * Holds one immutable text string, with value-based equality and copy from the data class.
 */
package com.dordarix.dordarix.core.model.dordarixModel

data class RemoteTextModel (
    val text: String
        )
