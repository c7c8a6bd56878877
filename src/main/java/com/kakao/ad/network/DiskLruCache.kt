/*
 * The Kakao ad tracker's disk queue (missing from the tree): one file per entry, named by its time, in
 * [directory]; the oldest entry is read first. maxCount 0 keeps every entry.
 */
package com.kakao.ad.network

import java.io.File

class DiskLruCache(directory: String, @Suppress("UNUSED_PARAMETER") maxSize: Long, private val maxCount: Long,
                   @Suppress("UNUSED_PARAMETER") appVersion: Int, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    private val dir = File(directory).apply { mkdirs() }
    private val opened = HashSet<String>()

    inner class Snapshot(private val file: File) {
        fun read(): String = file.readText()
        fun remove() = synchronized(this@DiskLruCache) { file.delete(); opened.remove(file.name) }
        fun discard() = synchronized(this@DiskLruCache) { opened.remove(file.name) }
    }

    private fun entries() = (dir.listFiles() ?: emptyArray()).sortedBy { it.name }

    @Synchronized fun put(time: Long, data: String) {
        var name = time.toString().padStart(20, '0')
        while (File(dir, name).exists()) name += "_"
        File(dir, name).writeText(data)
    }

    @Synchronized fun openSnapshot(): Snapshot? =
        entries().firstOrNull { it.name !in opened }?.let { opened.add(it.name); Snapshot(it) }

    @Synchronized fun needsTrim() = maxCount > 0 && entries().size > maxCount

    @Synchronized fun trimToSize() {
        if (maxCount > 0) entries().dropLast(maxCount.toInt()).forEach { it.delete() }
    }
}
