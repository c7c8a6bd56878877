/*
 * A tileset-based style source whose URL and tileset accessors are native methods. The long
 * constructor, kept for native callers, passes a native pointer to Source.
 */
package com.naver.maps.map.style.sources;

import com.google.internal.KeepForNative;

public abstract class TilesetSource extends Source
{

    @KeepForNative
    public TilesetSource(long nativePtr)
    {
        super(nativePtr);
    }

    public TilesetSource()
    {
    }

    private native String nativeGetUrl();

    private native void nativeSetUrl(String url);

    private native Tileset nativeGetTileset();

    private native Tileset nativeGetAppliedTileset();

    private native void nativeSetTileset(Tileset tileset);

}
