/*
 * Holds version info per platform: Android and iOS entries each carry a version, a release
 * version, an error code and a description, and only the Android entry adds an optional
 * maintenance notice.
 */
package com.dordarix.model.rp

import java.io.Serializable

class RpStaticVersion : Serializable {

    var android: AndroidBean? = null
    var ios: IosBean? = null

    override fun toString(): String {
        return "RpStaticVersion(android=$android, ios=$ios)"
    }


    class IosBean : Serializable {
        var version: String? = null
        var release_version: String? = null
        var error = 0
        var description: String? = null

        override fun toString(): String {
            return "IosBean(version=$version, release_version=$release_version, error=$error, description=$description)"
        }
    }

    class AndroidBean : Serializable {
        var version: String? = null
        var release_version: String? = null
        var error = 0
        var description: String? = null
        var maintenance: Maintenance? = null

        /**
         * The maintenance notice is left out of this text.
         */
        override fun toString(): String {
            return "AndroidBean(version=$version, release_version=$release_version, error=$error, description=$description)"
        }

         /**
          * Maintenance notice with a shutdown flag and an optional message.
          */
         data class Maintenance(
            val is_shutdown: Boolean,
            val message: String?
        ) : Serializable
    }
}
