/*
 * Accessors for a string key and a byte array iv on a Realm model.
 */
package io.realm;

public interface p0_2 {
    public String realmGet$key();
    public byte[] realmGet$iv();
    public void realmSet$key(String value);
    public void realmSet$iv(byte[] value);
}
