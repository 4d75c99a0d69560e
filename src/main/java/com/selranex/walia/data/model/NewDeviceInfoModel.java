/*
 * Groups the beacon, master and security parts of new-device information. Each part starts as null
 * and is assigned by its setter. Unlike several sibling models, it is not Serializable.
 */
package com.selranex.walia.data.model;

public final class NewDeviceInfoModel {
    /**
     * Callers must check each part for null before reading through it.
     */
    private NewDeviceInfoBeaconModel beacon;
    private NewDeviceInfoMasterModel master;
    private NewDeviceInfoSecurityModel security;

    public final NewDeviceInfoBeaconModel getBeacon() {
        return this.beacon;
    }

    public final NewDeviceInfoMasterModel getMaster() {
        return this.master;
    }

    public final NewDeviceInfoSecurityModel getSecurity() {
        return this.security;
    }

    public final void setBeacon(NewDeviceInfoBeaconModel beacon) {
        this.beacon = beacon;
    }

    public final void setMaster(NewDeviceInfoMasterModel master) {
        this.master = master;
    }

    public final void setSecurity(NewDeviceInfoSecurityModel security) {
        this.security = security;
    }
}
