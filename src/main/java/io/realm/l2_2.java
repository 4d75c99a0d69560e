/*
 * Accessor contract for five fields: channel and numberOfChannels are boxed Integers that may be
 * null, isGrouped is a primitive boolean, and order and groupId are Strings.
 */
package io.realm;

public interface l2_2 {
    public Integer realmGet$channel();
    public Integer realmGet$numberOfChannels();
    public boolean realmGet$isGrouped();
    public String realmGet$order();
    public String realmGet$groupId();
    public void realmSet$channel(Integer value);
    public void realmSet$numberOfChannels(Integer value);
    public void realmSet$isGrouped(boolean value);
    public void realmSet$order(String value);
    public void realmSet$groupId(String value);
}
