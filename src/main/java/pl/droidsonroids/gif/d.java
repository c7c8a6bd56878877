/*
 * ImageView that saves and restores GifDrawable playback state across instance-state cycles and
 * loads resources and Uris through GIF-aware paths. When b is set, saving packs the image drawable
 * at index 0 and the background at index 1 into an e. Restoring reads those same indices and
 * applies each array through the drawable's handle. The resource setters let a60.a take the
 * resource first and fall back to ImageView only when it returns false.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.ImageView;

import com.google.internal.a60;

import java.io.IOException;
import java.util.List;

/**
 * An ImageView that can hold animated GIF drawables.
 */
public class d extends ImageView {
    /**
     * When false, save passes nulls, so both saved arrays are null and restore leaves the
     * drawables untouched.
     */
    public boolean b;
    
    @Override
    public final void onRestoreInstanceState(final Parcelable parcelable) {
        if (!(parcelable instanceof e)) {
            // State not saved by this view is handed to ImageView unchanged.
            super.onRestoreInstanceState(parcelable);
            return;
        }
        final e gifViewSavedState = (e)parcelable;
        super.onRestoreInstanceState(gifViewSavedState.getSuperState());
        final Drawable drawable = this.getDrawable();
        final long[] array = gifViewSavedState.b[0];
        if (array != null && drawable instanceof GifDrawable) {
            final GifDrawable gifDrawable = (GifDrawable)drawable;
            // The handle's p combines the saved array with g, and its result is passed to the
            // drawable's a.
            gifDrawable.a(gifDrawable.h.p(array, gifDrawable.g));
        }
        final Drawable background = this.getBackground();
        final long[] array2 = gifViewSavedState.b[1];
        if (array2 != null && background instanceof GifDrawable) {
            final GifDrawable gifDrawable2 = (GifDrawable)background;
            gifDrawable2.a(gifDrawable2.h.p(array2, gifDrawable2.g));
        }
    }
    
    @Override
    public final Parcelable onSaveInstanceState() {
        Drawable drawable;
        if (b) {
            drawable = this.getDrawable();
        }
        else {
            drawable = null;
        }
        Drawable background;
        if (b) {
            background = this.getBackground();
        }
        else {
            background = null;
        }
        // Always passes two drawables, so the saved e carries exactly the two slots read on
        // restore.
        return new e(super.onSaveInstanceState(), drawable, background);
    }

    /**
     * Sets the background from given resource, falling back to the default handling
     * when the resource is not taken over.
     *
     * @param resId resource ID
     */
    @Override
    public void setBackgroundResource(int resId) {
        // Passes false here and true in setImageResource, which is the only difference between the
        // two calls.
        if (!a60.a(this, false, resId)) {
            super.setBackgroundResource(resId);
        }
    }

    /**
     * Controls whether GIF animations should freeze while saving instance state
     *
     * @param freezesAnimation false - don't freeze, true - freeze
     */
    public void setFreezesAnimation(boolean freezesAnimation) {
        this.b = freezesAnimation;
    }

    /**
     * Sets the content of this view to the given resource, falling back to the default handling
     * when the resource is not taken over.
     *
     * @param resId the resource identifier of the drawable
     */
    @Override
    public void setImageResource(int resId) {
        if (!a60.a(this, true, resId)) {
            super.setImageResource(resId);
        }
    }

    /**
     * Sets the content of this view to the given Uri.
     * If a {@link GifDrawable} can be created from the Uri it is used,
     * otherwise the default handling applies.
     *
     * @param uri the Uri of an image
     */
    @Override
    public void setImageURI(Uri uri) {
        final List<String> names = a60.a;
        boolean succeed = false;
        if (uri != null) {
            try {
                // An IOException while opening the Uri leaves succeed false, so ImageView's own
                // loading runs; a null Uri skips the attempt entirely.
                setImageDrawable(new GifDrawable(getContext().getContentResolver(), uri));
                succeed = true;
            } catch (IOException e) {
            }
        }
        if (!succeed) {
            super.setImageURI(uri);
        }
    }

    protected d() {
        super(null);
    }
}
