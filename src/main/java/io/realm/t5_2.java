/*
 * Declares the deviceId and status accessors that s5_2's insert, insertList and createDetachedCopy
 * cast objects to when reading and writing values.
 */
package io.realm;

public interface t5_2 {
    public String realmGet$deviceId();
    public int realmGet$status();
    public void realmSet$deviceId(String value);
    public void realmSet$status(int value);
}
