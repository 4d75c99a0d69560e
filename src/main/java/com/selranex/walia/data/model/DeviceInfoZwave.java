/*
 * Holds the Z-Wave node id and endpoint id of a device as strings.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

public class DeviceInfoZwave implements Serializable {
    private String nodeId;
    private String endpointId;

    /**
     * Both parameters are Strings, so swapping nodeId and endpointId still compiles.
     */
    public DeviceInfoZwave(String nodeId, String endpointId) {
        this.nodeId = nodeId;
        this.endpointId = endpointId;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
