/*
 * Getter and setter pair for a single String status field.
 */
package io.realm;

public interface l1_2 {
    public String realmGet$status();
    public void realmSet$status(String value);
}
