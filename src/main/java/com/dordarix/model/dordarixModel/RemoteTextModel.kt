/*
 * Wraps a single required text string.
 */
package com.dordarix.model.dordarixModel

data class RemoteTextModel (val text:String,
)
