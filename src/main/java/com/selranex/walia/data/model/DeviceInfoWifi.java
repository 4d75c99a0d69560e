/*
 * Holds Wi-Fi connection details for a device as five strings: a MAC, an SSID, an IP, a node id
 * and a child id. None are checked or parsed.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

public class DeviceInfoWifi implements Serializable {
    private String cleanMac;
    private String ssid;
    private String ip;
    private String nodeId;
    private String childId;

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles. Keep the
     * order cleanMac, ssid, ip, nodeId, childId.
     */
    public DeviceInfoWifi(String cleanMac, String ssid, String ip, String nodeId, String childId) {
        this.cleanMac = cleanMac;
        this.ssid = ssid;
        this.ip = ip;
        this.nodeId = nodeId;
        this.childId = childId;
    }

    public String getChildId() {
        return childId;
    }

    public String getCleanMac() {
        return cleanMac;
    }

    public String getIp() {
        return ip;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setCleanMac(String cleanMac) {
        this.cleanMac = cleanMac;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
