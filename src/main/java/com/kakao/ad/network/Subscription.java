/*
 * Handle returned by the connectivity monitor's subscribe. RetryScheduler keeps one and calls
 * cancel on it when retrying stops.
 */
package com.kakao.ad.network;

public interface Subscription {

    final class NoOpSubscription {
        static final NoOpSubscription INSTANCE = new NoOpSubscription();

        static {
            new Subscription() {
                @Override
                public void cancel() {
                }

                @Override
                public boolean isActive() {
                    return true;
                }
            };
        }

        private NoOpSubscription() {
        }
    }

    void cancel();

    boolean isActive();
}
