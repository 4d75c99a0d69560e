/*
 * Declares accessors for a string id and type, a primitive seen flag, and a boxed value.
 */
package io.realm;

public interface t2_2 {
    public String realmGet$id();
    public boolean realmGet$seen();
    public String realmGet$type();
    /**
     * value is a boxed Boolean, so unlike seen it can hold null.
     */
    public Boolean realmGet$value();
    public void realmSet$id(String value);
    public void realmSet$seen(boolean value);
    public void realmSet$type(String value);
    public void realmSet$value(Boolean value);
}
