/*
 * Holds a screen's width, height and density as three ints, which Gson writes under the same
 * names. The fields are public and final, with getters that return them unchanged. The static copy
 * keeps old values for the set mask bits and builds the new object through the instance copy.
 * equals, hashCode and toString use the order width, height, density.
 */
package co.ab180.airbridge.internal.model;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.t0;

import unnamed.InteractionSourceFactory;

public final class ScreenInfo {

    @SerializedName("width")
    public final int width;

    @SerializedName("height")
    public final int height;

    @SerializedName("density")
    public final int density;

    public ScreenInfo(int width, int height, int density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getDensity() {
        return this.density;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ScreenInfo) {
                ScreenInfo other = (ScreenInfo) o;
                // All three ints must be == for two different objects to be equal; the density
                // must match along with the size.
                if (this.width == other.width &&
                        this.height == other.height &&
                        this.density == other.density) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the width times 31 is the starting hash.
        // For example, a width of 1080 starts at 33480 before t0.a folds in the height.
        int hash = Integer.hashCode(this.width) * 31;
        hash = t0.a(this.height, hash, 31);
        return hash + Integer.hashCode(this.density);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("ScreenInfo(width="))
                .append(this.width)
                .append(", height=")
                .append(this.height)
                .append(", density=");

        // The builder ends at "density=" and goes to InteractionSourceFactory.appendIntAndString
        // with the density and ")".
        return InteractionSourceFactory.appendIntAndString(builder, this.density, ")");
    }

    /**
     * Every dimension must be passed; none is taken from this instance.
     */
    public final ScreenInfo copy(int width, int height, int density) {
        return new ScreenInfo(width, height, density);
    }

    // mask 에 표시된 인자는 기존 값을 그대로 사용합니다.
    public static ScreenInfo copy(ScreenInfo screenInfo, int width, int height, int density, int mask, Object marker) {
        // Example: mask 4 keeps the old density and takes the new width and height. Mask 3 keeps
        // the size and changes only the density.
        if ((mask & 1) != 0) width = screenInfo.width;

        if ((mask & 2) != 0) height = screenInfo.height;

        if ((mask & 4) != 0) density = screenInfo.density;

        return screenInfo.copy(width, height, density);
    }
}
