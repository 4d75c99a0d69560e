/*
 * Declares get and set accessors for a deviceId string and three Integer properties, size, value
 * and configId, which may hold null.
 */
package io.realm;

public interface r1_2 {

    String realmGet$deviceId();

    void realmSet$deviceId(String deviceId);


    Integer realmGet$size();

    void realmSet$size(Integer size);


    Integer realmGet$value();

    void realmSet$value(Integer value);


    Integer realmGet$configId();

    void realmSet$configId(Integer configId);


}
