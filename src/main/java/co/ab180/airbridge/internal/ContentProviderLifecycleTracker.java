/*
 * Switches activity-lifecycle tracking by querying a content URI built from the app's package
 * name, and the path of that URI carries the command. applyLifecycle acts only on disable, and
 * passing true to it does nothing.
 */
package co.ab180.airbridge.internal;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

final class ContentProviderLifecycleTracker implements ActivityLifecycleHandler {

    public ContentProviderLifecycleTracker() {
    }

    @Override
    public void sendLifecycleCommand(Application application, boolean enable) {
        String command = enable ? "/registerActivityLifecycle" : "/unregisterActivityLifecycle";
        Cursor cursor = application.getContentResolver().query(
            Uri.parse("content://" + application.getPackageName() +
                ".AirbridgeContentProvider" + command), null, null, null, null);
        // The query may return null when nothing answers the URI. Otherwise the cursor is closed
        // right away, since only the side effect of the query is wanted.
        if (cursor == null) {
            return;
        }
        cursor.close();
    }

    @Override
    public void applyLifecycle(Application application, boolean enable) {
        if (!enable) {
            sendLifecycleCommand(application, false);
        }
    }
}
