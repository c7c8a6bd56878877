/*
 * Names three event sources, each paired with the lowercase string that getValue returns; WEB_SDK
 * maps to "websdk", with no underscore.
 */
package co.ab180.airbridge.internal.model;

public enum Source {

    USER("user"),

    SDK("sdk"),

    WEB_SDK("websdk");
    private final String value;

    private Source(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
