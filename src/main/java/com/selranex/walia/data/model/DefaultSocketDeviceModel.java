/*
 * Pairs an on/off state with a plug type string. state is primitive and defaults to false, while
 * plugType may be null.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

public class DefaultSocketDeviceModel implements Serializable {
    private boolean state;
    private String plugType;

    public DefaultSocketDeviceModel(boolean state, String plugType) {
        this.state = state;
        this.plugType = plugType;
    }

    public String getPlugType() {
        return plugType;
    }

    public boolean getState() {
        return state;
    }

    public void setPlugType(String plugType) {
        this.plugType = plugType;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
