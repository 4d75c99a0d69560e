/*
 * Declares the getter and setter pairs a Realm model exposes for device information. They cover
 * string fields for identity, type, technology and status, and linked objects for battery, master,
 * security, wifi, firmware upgrade details, Z-Wave, sensors and group. They also cover a list of
 * error entries and three flags. Each getter above has a setter of the same type below.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoBattery;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoFirmware;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoGroup;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoMaster;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSecurity;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensors;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoWifi;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoZwave;

public interface p2_2 {
    public String realmGet$serieId();
    public String realmGet$reference();
    public String realmGet$type();
    public String realmGet$subtype();
    public ApiDeviceInfoBattery realmGet$battery();
    public ApiDeviceInfoMaster realmGet$master();
    public String realmGet$manufacturerId();
    public ApiDeviceInfoSecurity realmGet$security();
    public ApiDeviceInfoWifi realmGet$wifi();
    /**
     * The property is named upgradeDetails but its type is ApiDeviceInfoFirmware.
     */
    public ApiDeviceInfoFirmware realmGet$upgradeDetails();
    /**
     * errors is a RealmList, so it holds any number of linked error entries rather than a single
     * object.
     */
    public RealmList<ApiDeviceInfoErrors> realmGet$errors();
    public ApiDeviceInfoZwave realmGet$zwave();
    public String realmGet$technology();
    public ApiDeviceInfoSensors realmGet$sensors();
    public String realmGet$status();
    /**
     * permanent is a boxed Boolean and can be null, whereas overpower and isController are
     * primitive and always hold true or false.
     */
    public Boolean realmGet$permanent();
    public boolean realmGet$overpower();
    public boolean realmGet$isController();
    public ApiDeviceInfoGroup realmGet$group();
    public void realmSet$serieId(String value);
    public void realmSet$reference(String value);
    public void realmSet$type(String value);
    public void realmSet$subtype(String value);
    public void realmSet$battery(ApiDeviceInfoBattery value);
    public void realmSet$master(ApiDeviceInfoMaster value);
    public void realmSet$manufacturerId(String value);
    public void realmSet$security(ApiDeviceInfoSecurity value);
    public void realmSet$wifi(ApiDeviceInfoWifi value);
    public void realmSet$upgradeDetails(ApiDeviceInfoFirmware value);
    public void realmSet$errors(RealmList<ApiDeviceInfoErrors> value);
    public void realmSet$zwave(ApiDeviceInfoZwave value);
    public void realmSet$technology(String value);
    public void realmSet$sensors(ApiDeviceInfoSensors value);
    public void realmSet$status(String value);
    public void realmSet$permanent(Boolean value);
    public void realmSet$overpower(boolean value);
    public void realmSet$isController(boolean value);
    public void realmSet$group(ApiDeviceInfoGroup value);
}
