/*
 * Stores strings in a disk LRU cache under the app's files directory and hands stored entries back
 * through a handler. Every cache operation is queued on one worker thread, so they run in order.
 * writeData saves a supplied string under its request time. readData opens a snapshot and passes
 * it to the handler wrapped in a CacheEditor, whose abort or remove finishes with the entry. A
 * successful write, abort or remove asks for a trim, which is queued only when the cache needs
 * one.
 */
package com.kakao.ad.network;

import android.content.Context;

import com.google.internal.FunctionAdapter;
import com.google.internal.Intrinsics;
import com.google.internal.LambdaSupplier;
import com.google.internal.Unit;
import com.kakao.ad.log.Logger;
import com.kakao.ad.tracker.AdTracker;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DiskCache {
    private final FunctionAdapter<CacheEditor, Unit> dataHandler;
    private final ThreadPoolExecutor executor;
    private final DiskLruCache cache;
    private final AtomicBoolean readInProgress = new AtomicBoolean(false);
    /**
     * These flags let at most one read and one trim wait in the queue at a time. Each is cleared
     * when its task starts, so a request made while that task runs queues another.
     */
    private final AtomicBoolean trimScheduled = new AtomicBoolean(false);

    /**
     * Wraps one snapshot for the data handler. abort calls discard and remove calls remove, both
     * on the worker thread and followed by a trim check; readString reads on the caller's thread.
     */
    public final class CacheEditor {
        private final DiskLruCache.Snapshot reader;

        public CacheEditor(DiskLruCache.Snapshot reader) {
            Intrinsics.h(reader, "reader");
            this.reader = reader;
        }

        public final void abort() {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // lets the checked IOException be caught below
                        if (false) {
                            throw (IOException) null;
                        }
                        reader.discard();
                    } catch (IOException e) {
                        Logger.INSTANCE.logInfo("Failed to abort data", e);
                        AdTracker.getInstance().reportException(new RuntimeException("Failed to abort data", e));
                        // Returning here skips the trim check after a failed discard.
                        return;
                    }
                    scheduleTrim();
                }
            });
        }

        public final String readString() {
            return reader.read();
        }

        public final void remove() {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // lets the checked IOException be caught below
                        if (false) {
                            throw (IOException) null;
                        }
                        reader.remove();
                    } catch (IOException e) {
                        Logger.INSTANCE.logInfo("Failed to remove data", e);
                        AdTracker.getInstance().reportException(new RuntimeException("Failed to remove data", e));
                        return;
                    }
                    scheduleTrim();
                }
            });
        }
    }

    public DiskCache(Context context, FunctionAdapter<? super CacheEditor, Unit> handleData) {
        Intrinsics.h(context, "context");
        Intrinsics.h(handleData, "handleData");
        this.dataHandler = (FunctionAdapter<CacheEditor, Unit>) handleData;
        this.cache = new DiskLruCache(context.getFilesDir() + "/kakaoad_cache", 0L, 0L, 6, null);
        // With zero core threads and an unbounded queue, the executor runs at most one thread. It
        // starts that thread on demand and lets it exit after 60 idle seconds, so all cache work
        // is serialized.
        this.executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    private final void scheduleTrim() {
        // needsTrim is tested first, so nothing is queued while the cache is within size.
        // compareAndSet stops a second trim from being queued while one is still waiting.
        if (this.cache.needsTrim() && this.trimScheduled.compareAndSet(false, true)) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    trimScheduled.set(false);
                    try {
                        // lets the checked IOException be caught below
                        if (false) {
                            throw (IOException) null;
                        }
                        cache.trimToSize();
                    } catch (IOException e) {
                        Logger.INSTANCE.logInfo("Failed to trim the cache", e);
                        AdTracker.getInstance().reportException(new RuntimeException("Failed to trim the cache", e));
                    }
                }
            });
        }
    }

    public final void readData() {
        if (this.readInProgress.compareAndSet(false, true)) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // Cleared before reading, so a readData call that arrives during the read
                    // queues a fresh one instead of being dropped.
                    readInProgress.set(false);
                    DiskCache diskCache = DiskCache.this;
                    DiskLruCache.Snapshot snapshot = cache.openSnapshot();
                    // With no snapshot, the handler is not called at all.
                    if (snapshot != null) {
                        CacheEditor cacheEditor = diskCache.new CacheEditor(snapshot);
                        dataHandler.invoke(cacheEditor);
                    }
                }
            });
        }
    }

    public final void writeData(final LambdaSupplier<String> getData) {
        Intrinsics.h(getData, "getData");
        // The time is taken on the caller's thread, so entries are keyed by when the write was
        // requested, not when it runs.
        final long currentTimeMillis = System.currentTimeMillis();
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The supplier runs on the worker thread. A null result means nothing is written
                // and no trim is checked.
                String data = getData.invoke();
                if (data != null) {
                    try {
                        // lets the checked IOException be caught below
                        if (false) {
                            throw (IOException) null;
                        }
                        cache.put(currentTimeMillis, data);
                    } catch (IOException e) {
                        Logger.INSTANCE.logVerbose("Failed to write data", e);
                        AdTracker.getInstance().reportException(new RuntimeException("Failed to write data", e));
                        return;
                    }
                } else {
                    return;
                }
                scheduleTrim();
            }
        });
    }
}
