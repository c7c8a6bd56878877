/*
 * Holds version data: an optional release version, an error code defaulting to 0, and maintenance
 * status.
 */
package com.dordarix.model.entity

/**
 * 버전 정보
 * @param   version : 버전정보
 */
data class VersionInfo(

    val version: String,

    val releaseVersion: String?,

    val error: Int = 0,

    var description: String,

    val maintenance: Maintenance

) {

    /**
     * Pairs a shutdown flag with its message text.
     */
    data class Maintenance (

        val isShutdown: Boolean,

        val message: String
    )

}
