/*
 * Resolves a deep-link Uri from an Intent, either through a TC argument or by delivering it to an
 * AirbridgeCallback.
 */
package co.ab180.airbridge.internal;

import android.content.Intent;
import android.net.Uri;

import co.ab180.airbridge.AirbridgeCallback;

import com.google.internal.Si0;
import com.google.internal.TC;

public interface DeepLinkResolver {

    Object resolveDeepLinkAsync(Intent intent, TC<? super Uri> tc);

    Si0 resolveDeepLink(Intent intent, AirbridgeCallback<Uri> airbridgeCallback);
}
