/*
 * A single-method callback through which native code delivers a finished result.
 */
package com.naver.maps.map.internal;

import com.google.internal.KeepForNative;

@KeepForNative
public interface NativeCallback
{
    void onFinished(Object result);
}
