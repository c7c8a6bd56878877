/*
 * Frame-advance task that asks the handle for the next delay and records when it is due. It
 * reschedules itself while the drawable is visible and running, and posts messages to handler n.
 */
package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class f extends g {
    @Override
    public final void a() {
        final long delay = this.b.h.m(this.b.g);
        if (delay >= 0L) {
            this.b.d = SystemClock.uptimeMillis() + delay;
            if (this.b.isVisible() && this.b.c && !this.b.m) {
                // Removing this first keeps at most one queued copy of the task on the executor.
                this.b.b.remove(this);
                this.b.q = this.b.b.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
            if (!this.b.i.isEmpty() && this.b.h.a() == this.b.h.h() - 1) {
                final int frameIndex = this.b.h.b();
                // For example, frame index 3 with f() equal to 3 sends 2, while index 0 is always
                // sent unchanged.
                this.b.n.sendEmptyMessageAtTime(frameIndex != 0 && frameIndex >= this.b.h.f() ? frameIndex - 1 : frameIndex, this.b.d);
            }
        }
        else {
            // A negative delay clears the due time and the running flag c.
            this.b.d = Long.MIN_VALUE;
            this.b.c = false;
        }
        if (this.b.isVisible() && !this.b.n.hasMessages(-1)) {
            this.b.n.sendEmptyMessageAtTime(-1, 0L);
        }
    }

    public f(final GifDrawable drawable) {
        super(drawable);
    }
}
