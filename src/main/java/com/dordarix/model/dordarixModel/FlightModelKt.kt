/*
 * True only for non-null strings with at least one character.
 */
package com.dordarix.model.dordarixModel

fun String?.isNotNullEmpty() : Boolean {
    return this != null && this.isNotEmpty()
}
