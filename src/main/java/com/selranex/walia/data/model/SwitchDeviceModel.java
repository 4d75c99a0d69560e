/*
 * Groups eight separately typed sub-models into one serializable holder, with one slot for each
 * switch variant: default, DIN, double blinds, double WBB, double custom, actuator, micro module
 * and charger. The constructor fills all eight slots at once, and each pair of final accessors
 * then reads or replaces a single slot. Nothing checks the values, so any slot may be null and
 * callers must test the one they need. Because the class implements Serializable, serializing it
 * also serializes every non-null sub-model, and this fails with NotSerializableException if that
 * sub-model's class is not itself serializable.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

/* * 
 * Data class complex model that holds the information of a Switch device.
 */
public class SwitchDeviceModel implements Serializable {

    /**
     * Stores the eight references as given, without copying, so later changes made through the
     * caller's objects show through this holder; all the parameter types differ, so swapped
     * arguments fail to compile.
     */
    public SwitchDeviceModel(DefaultSwitchDeviceModel defaultSwitch,
                             DinSwitchDeviceModel din,
                             DoubleBlindsSwitchDeviceModel blinds,
                             DoubleWBBSwitchDeviceModel salute,
                             DoubleCustomSwitchDeviceModel custom,
                             SwitchActuatorDeviceModel actuator,
                             SwitchMicroModuleDeviceModel microModule,
                             SwitchChargerDeviceModel charger) {
        this.defaultSwitch = defaultSwitch;
        this.din = din;
        this.blinds = blinds;
        this.salute = salute;
        this.custom = custom;
        this.actuator = actuator;
        this.microModule = microModule;
        this.charger = charger;
    }


    public final SwitchActuatorDeviceModel getActuator() {
        return this.actuator;
    }

    public final DoubleBlindsSwitchDeviceModel getBlinds() {
        return this.blinds;
    }

    public final SwitchChargerDeviceModel getCharger() {
        return this.charger;
    }

    public final DoubleCustomSwitchDeviceModel getCustom() {
        return this.custom;
    }

    public final DefaultSwitchDeviceModel getDefaultSwitch() {
        return this.defaultSwitch;
    }

    public final DinSwitchDeviceModel getDin() {
        return this.din;
    }

    public final SwitchMicroModuleDeviceModel getMicroModule() {
        return this.microModule;
    }

    public final DoubleWBBSwitchDeviceModel getSalute() {
        return this.salute;
    }

    /**
     * Each setter replaces one slot and leaves the other seven untouched; passing null clears that
     * slot.
     */
    public final void setActuator(SwitchActuatorDeviceModel actuator) {

        this.actuator = actuator;
    }

    public final void setBlinds(DoubleBlindsSwitchDeviceModel blinds) {

        this.blinds = blinds;
    }

    public final void setCharger(SwitchChargerDeviceModel charger) {

        this.charger = charger;
    }

    public final void setCustom(DoubleCustomSwitchDeviceModel custom) {

        this.custom = custom;
    }


    public final void setDefaultSwitch(DefaultSwitchDeviceModel defaultSwitch) {

        this.defaultSwitch = defaultSwitch;
    }

    public final void setDin(DinSwitchDeviceModel din) {

        this.din = din;
    }

    public final void setMicroModule(SwitchMicroModuleDeviceModel microModule) {

        this.microModule = microModule;
    }

    public final void setSalute(DoubleWBBSwitchDeviceModel salute) {

        this.salute = salute;
    }

     private DefaultSwitchDeviceModel defaultSwitch;

     private DinSwitchDeviceModel din;

     private DoubleBlindsSwitchDeviceModel blinds;

     /**
      * The DoubleWBBSwitchDeviceModel slot is named salute, so its accessors are getSalute and
      * setSalute rather than names taken from the type.
      */
     private DoubleWBBSwitchDeviceModel salute;

     private DoubleCustomSwitchDeviceModel custom;

     private SwitchActuatorDeviceModel actuator;

     private SwitchMicroModuleDeviceModel microModule;

     private SwitchChargerDeviceModel charger;
}
