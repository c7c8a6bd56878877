/*
 * Holds string constants for two link types, a view and a server-to-server click; INSTANCE carries
 * no state.
 */
package co.ab180.airbridge.internal.link;

public final class LinkType {
    public static final String VIEW = "view";
    public static final String SERVER_TO_SERVER = "server_to_server_click";
    public static final LinkType INSTANCE = new LinkType();

    private LinkType() {
    }
}
