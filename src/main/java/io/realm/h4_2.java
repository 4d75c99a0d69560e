/*
 * Declares eight getter and setter pairs, all of a single type, ApiDeviceBinaryState, so an
 * implementation keeps eight separate references of that type that differ only by property name.
 */
package io.realm;

public interface h4_2 {

    /**
     * Each setter takes exactly the type its getter returns, so a value read from one property can
     * be passed to another, as in realmSet$custom(realmGet$actuator()).
     */
    public com.selranex.walia.data.network.vellania.ApiDeviceBinaryState realmGet$actuator();

    public void realmSet$actuator(com.selranex.walia.data.network.vellania.ApiDeviceBinaryState value);

    public com.selranex.walia.data.network.vellania.ApiDeviceBinaryState realmGet$blinds();

    public void realmSet$blinds(com.selranex.walia.data.network.vellania.ApiDeviceBinaryState value);

    public com.selranex.walia.data.network.vellania.ApiDeviceBinaryState realmGet$charger();

    public void realmSet$charger(com.selranex.walia.data.network.vellania.ApiDeviceBinaryState value);

    public com.selranex.walia.data.network.vellania.ApiDeviceBinaryState realmGet$din();

    public void realmSet$din(com.selranex.walia.data.network.vellania.ApiDeviceBinaryState value);

    public com.selranex.walia.data.network.vellania.ApiDeviceBinaryState realmGet$salute();

    public void realmSet$salute(com.selranex.walia.data.network.vellania.ApiDeviceBinaryState value);

    public com.selranex.walia.data.network.vellania.ApiDeviceBinaryState realmGet$microModule();

    public void realmSet$microModule(com.selranex.walia.data.network.vellania.ApiDeviceBinaryState value);

    public com.selranex.walia.data.network.vellania.ApiDeviceBinaryState realmGet$defaultSwitch();

    public void realmSet$defaultSwitch(com.selranex.walia.data.network.vellania.ApiDeviceBinaryState value);

    public com.selranex.walia.data.network.vellania.ApiDeviceBinaryState realmGet$custom();

    public void realmSet$custom(com.selranex.walia.data.network.vellania.ApiDeviceBinaryState value);
}
