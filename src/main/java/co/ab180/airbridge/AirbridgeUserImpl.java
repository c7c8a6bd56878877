/*
 * Implements AirbridgeUser by forwarding each call unchanged to a DeviceInfoProvider. Storage and
 * any checks on user ID, email, phone, aliases and attributes therefore happen in the provider.
 * The only state held here is that delegate.
 */
package co.ab180.airbridge;

import co.ab180.airbridge.internal.data.device.DeviceInfoProvider;

import java.util.Map;

public final class AirbridgeUserImpl implements AirbridgeUser {
    /**
     * Supplied once at construction; every method reads or writes through it, so its behaviour on
     * null or duplicate keys is what callers get.
     */
    private final DeviceInfoProvider delegate;

    public AirbridgeUserImpl(DeviceInfoProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getId() {
        return delegate.getUserId();
    }

    @Override
    public void setId(String id) {
        delegate.setUserId(id);
    }

    @Override
    public String getEmail() {
        return delegate.getUserEmail();
    }

    @Override
    public void setEmail(String email) {
        delegate.setUserEmail(email);
    }

    @Override
    public String getPhone() {
        return delegate.getUserPhone();
    }

    @Override
    public void setPhone(String phone) {
        delegate.setUserPhone(phone);
    }

    @Override
    public void setAlias(String key, String value) {
        delegate.setUserAlias(key, value);
    }

    @Override
    public Map<String, String> getAlias() {
        return delegate.getUserAlias();
    }

    @Override
    public void clearAlias() {
        delegate.clearUserAlias();
    }

    @Override
    public void removeAlias(String key) {
        delegate.removeUserAlias(key);
    }

    @Override
    public void setAttribute(String key, String attribute) {
        // The explicit Object cast makes overload resolution pick a setUserAttribute that accepts
        // Object for string values. The primitive overloads below pass their value without a cast.
        delegate.setUserAttribute(key, (Object) attribute);
    }

    @Override
    public void setAttribute(String key, int attribute) {
        delegate.setUserAttribute(key, attribute);
    }

    @Override
    public void setAttribute(String key, long attribute) {
        delegate.setUserAttribute(key, attribute);
    }

    @Override
    public void setAttribute(String key, float attribute) {
        delegate.setUserAttribute(key, attribute);
    }

    @Override
    public void setAttribute(String key, boolean attribute) {
        delegate.setUserAttribute(key, attribute);
    }

    @Override
    public Map<String, Object> getAttributes() {
        return delegate.getUserAttributes();
    }

    @Override
    public void removeAttribute(String key) {
        delegate.removeUserAttribute(key);
    }

    @Override
    public void clearAttributes() {
        delegate.clearUserAttributes();
    }
}
