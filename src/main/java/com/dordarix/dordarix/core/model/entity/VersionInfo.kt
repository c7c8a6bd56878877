/*
 * Two version strings, an error code defaulting to 0, a description, and a nested shutdown flag
 * with its message.
 */
package com.dordarix.dordarix.core.model.entity

data class VersionInfo(
    val version: String,
    val releaseVersion: String,
    val error: Int = 0,
    var description: String,
    val maintenance: Maintenance
) {
    data class Maintenance(
        val isShutdown: Boolean,
        val message: String
    )
}
