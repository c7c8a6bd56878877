/*
 * The log line and the device of an SDK error report (LogData).
 */
package co.ab180.airbridge.internal.model

data class LogInfo(val level: String, val tag: String, val message: String, val stackTrace: String?)

data class DeviceInfo(val uuid: String, val model: String, val manufacturer: String, val osVersion: String, val locale: String)
