/*
 * Checked exception whose message is the given ReferrerError's getMessage() text.
 */
package co.ab180.airbridge.internal.referrer.model;

final public class ReferrerException extends Exception {
    public ReferrerException(ReferrerError error) {
        super(error.getMessage());
    }
}
