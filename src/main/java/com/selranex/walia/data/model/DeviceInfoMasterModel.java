/*
 * Holds a master flag and two lists of string ids, for associations and experiences.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceInfoMasterModel implements Serializable {
    private boolean isMaster;
    private ArrayList<String> associations;
    private ArrayList<String> experiences;

    /**
     * Stores the given list references directly, and the getters hand back those same lists. A
     * change made through either side shows up in this model. Lists passed as null stay null.
     */
    public DeviceInfoMasterModel(boolean isMaster, ArrayList<String> associations, ArrayList<String> experiences) {
        this.isMaster = isMaster;
        this.associations = associations;
        this.experiences = experiences;
    }

    public ArrayList<String> getAssociations() {
        return associations;
    }

    public ArrayList<String> getExperiences() {
        return experiences;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setAssociations(ArrayList<String> associations) {
        this.associations = associations;
    }

    public void setExperiences(ArrayList<String> experiences) {
        this.experiences = experiences;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }
}
