/*
 * Forwards both lifecycle calls unchanged to a ContentProviderLifecycleTracker created once per
 * instance. As a result, applyLifecycle with true does nothing, and false sends the unregister
 * command.
 */
package co.ab180.airbridge.internal;

import android.app.Application;

public final class SdkStateManager implements ActivityLifecycleHandler {

    private final ActivityLifecycleHandler delegate;

    public SdkStateManager() {
        this.delegate = new ContentProviderLifecycleTracker();
    }

    @Override
    public void sendLifecycleCommand(Application application, boolean enable) {
        delegate.sendLifecycleCommand(application, enable);
    }

    @Override
    public void applyLifecycle(Application application, boolean enable) {
        delegate.applyLifecycle(application, enable);
    }
}
