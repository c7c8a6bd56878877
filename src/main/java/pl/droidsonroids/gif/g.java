/*
 * Base task for work on a GifDrawable. It runs the subclass step a() only while the drawable's
 * info handle still has a non-zero native pointer, which is read under the handle's lock. Any
 * throwable is first passed to the default uncaught-exception handler, if one is set, and then
 * rethrown.
 */
package pl.droidsonroids.gif;

public abstract class g implements Runnable {
    public final GifDrawable b;

    public abstract void a();

    public g(final GifDrawable drawable) {
        this.b = drawable;
    }

    @Override
    public final void run() {
        try {
            final GifInfoHandle gifInfoHandle = this.b.h;
            final boolean isRecycled;
            synchronized (gifInfoHandle) {
                // a cleared native pointer means there is nothing left to work on
                isRecycled = gifInfoHandle.a == 0L;
            }
            if (!isRecycled) {
                this.a();
            }
        } catch (final Throwable throwable) {
            // report to the default handler, then rethrow
            final Thread currentThread = Thread.currentThread();
            final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(currentThread, throwable);
            }
            // Rethrown so the failure still reaches the thread running this task.
            throw throwable;
        }
    }
}
