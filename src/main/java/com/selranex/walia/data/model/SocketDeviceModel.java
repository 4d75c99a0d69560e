/*
 * Combines a default socket model with a gateway socket model. Either part may be null.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

public class SocketDeviceModel implements Serializable {
    /**
     * Named with a trailing underscore because default is a reserved word in Java. The accessors
     * are still called getDefault and setDefault.
     */
    private DefaultSocketDeviceModel default_;
    private GatewaySocketDeviceModel gateway;

    public SocketDeviceModel(DefaultSocketDeviceModel default_, GatewaySocketDeviceModel gateway) {
        this.default_ = default_;
        this.gateway = gateway;
    }

    public DefaultSocketDeviceModel getDefault() {
        return default_;
    }

    public GatewaySocketDeviceModel getGateway() {
        return gateway;
    }

    public void setDefault(DefaultSocketDeviceModel default_) {
        this.default_ = default_;
    }

    public void setGateway(GatewaySocketDeviceModel gateway) {
        this.gateway = gateway;
    }
}
