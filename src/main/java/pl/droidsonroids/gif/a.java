/*
 * Task that starts drawable c when c's handle reports n() true; the recycle check uses the other
 * drawable.
 */
package pl.droidsonroids.gif;

public final class a extends g
{
    public final GifDrawable c;

    public a(final GifDrawable drawable, final GifDrawable drawable2) {
        super(drawable2);
        this.c = drawable;
    }
    
    @Override
    public final void a() {
        final GifDrawable drawable = this.c;
        if (drawable.h.n()) {
            drawable.start();
        }
    }
}
