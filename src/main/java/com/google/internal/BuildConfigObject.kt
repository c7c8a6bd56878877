package com.google.internal

/**
 * The app's build settings, set by the app's start ([com.dordarix.dordarix.NBApplication]):
 * the version and the API, stay API and CDN base URLs. Where the calls really go is
 * [NetworkManager]'s choice (the `dordarix.api.url` setting).
 */
class BuildConfigObject {
    var isDev: Boolean = false
    var versionName: String = ""
    var BaseURL: String = ""
    var STAY_BaseURL: String = ""
    var isCDNDev: Boolean = false
    var CDN_BaseURL: String = ""
}
