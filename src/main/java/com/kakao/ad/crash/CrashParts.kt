/*
 * The Kakao ad tracker's crash-report parts (missing from the tree): the report (a map of ReportKey to
 * text), its collector, its file store, the permission check and the event beacon.
 */
package com.kakao.ad.crash

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.format.Time
import java.io.File
import java.util.EnumMap
import java.util.Properties

class ReportData : EnumMap<ReportKey, String>(ReportKey::class.java) {
    fun getString(key: ReportKey): String? = get(key)
}

object PermissionChecker {
    @JvmStatic fun hasPermission(context: Context, permission: String) =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

/** Builds reports of a service's exceptions with the app and device they happened on. */
@Suppress("DEPRECATION")
class CrashCollector(private val context: Context, private val startedAt: Time) {
    private var serviceName: String? = null

    fun setServiceName(name: String) { serviceName = name }

    fun createReport(exception: Throwable): ReportData? {
        val service = serviceName ?: return null
        return ReportData().apply {
            put(ReportKey.SERVICE, service)
            put(ReportKey.__PACKAGE_NAME, context.packageName)
            put(ReportKey.__APP_VERSION_NAME, runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull())
            put(ReportKey.__OS, "Android ${Build.VERSION.RELEASE}")
            put(ReportKey.__PHONE_MODEL_ID, Build.MODEL)
            put(ReportKey.__BRAND, Build.BRAND)
            put(ReportKey.__APP_START_DATE, startedAt.format3339(false))
            put(ReportKey.__APP_CRASH_DATE, Time().apply { setToNow() }.format3339(false))
            put(ReportKey.__STACK_TRACE, exception.stackTraceToString())
        }
    }
}

/** Keeps a report that could not be sent in an XML file of the app's files folder. */
class CrashStorage(context: Context) {
    private val dir = context.filesDir

    fun save(report: ReportData, name: String) = File(dir, name).outputStream().use { out ->
        Properties().apply { report.forEach { (k, v) -> if (v != null) setProperty(k.name, v) } }.storeToXML(out, null)
    }

    fun load(name: String): ReportData? {
        val file = File(dir, name).takeIf { it.exists() } ?: return null
        val properties = Properties().apply { file.inputStream().use { loadFromXML(it) } }
        return ReportData().apply { properties.stringPropertyNames().forEach { put(ReportKey.valueOf(it), properties.getProperty(it)) } }
    }

    fun delete(name: String) = File(dir, name).delete()
}

/** Watches for uncaught exceptions while installed; release gives the previous handler back. */
class CrashMonitor private constructor() {
    private var previous: Thread.UncaughtExceptionHandler? = null
    private var installed = false

    fun release(@Suppress("UNUSED_PARAMETER") context: Context) {
        if (installed) Thread.setDefaultUncaughtExceptionHandler(previous)
        installed = false
    }

    companion object {
        private val instance = CrashMonitor()
        @JvmStatic fun getInstance() = instance
    }
}

/** Sends a named action as a report of the started service. */
object Reporter {
    private var ready = false

    @JvmStatic fun initialize() { ready = true }

    @JvmStatic fun send(action: String) {
        if (!ready) return
        val report = CrashReporter.getInstance().collector?.createReport(Throwable(action)) ?: return
        report[ReportKey.KEY] = action
        CrashReporter.getInstance().sendCrashReport(report)
    }
}
