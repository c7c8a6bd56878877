/*
 * View saved state that holds one long array per drawable passed in. Each array is taken from a
 * GifDrawable's handle, and the slot is null for any other drawable, including null. The parcel
 * holds the array count followed by each array, and the Parcel constructor reads them back in that
 * same order.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class e extends View.BaseSavedState {
    public final long[][] b;
    
    public static final Parcelable.Creator<e> CREATOR = (Parcelable.Creator<e>)new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new e(parcel);
        }
        
        @Override
        public final Object[] newArray(final int n) {
            return new e[n];
        }
    };
    
    public e(final Parcelable parcelable, final Drawable... array) {
        super(parcelable);
        int i = 0;
        // Slots follow the argument order, so callers must restore by the same index.
        this.b = new long[array.length][];
        while (i < array.length) {
            final Drawable drawable = array[i];
            if (drawable instanceof GifDrawable) {
                this.b[i] = ((GifDrawable)drawable).h.i();
            }
            else {
                this.b[i] = null;
            }
            ++i;
        }
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        final long[][] savedStates = this.b;
        // The count is written first so the Parcel constructor can size the outer array before
        // reading.
        parcel.writeInt(savedStates.length);
        for (final long[] savedState : savedStates) {
            parcel.writeLongArray(savedState);
        }
    }
    
    public e(final Parcel parcel) {
        super(parcel);
        this.b = new long[parcel.readInt()][];
        for (int i = 0; i < this.b.length; ++i) {
            this.b[i] = parcel.createLongArray();
        }
    }
}
