/*
 * Checked exception that Reflector uses to report a reflection failure, carrying either a message
 * or the underlying cause.
 */
package co.ab180.airbridge.internal.link.reflect;

public class ReflectionException extends Exception {
    public ReflectionException(String message) {
        super(message);
    }

    public ReflectionException(Throwable cause) {
        super(cause);
    }
}
