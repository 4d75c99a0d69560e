/*
 * Holds grouping details for a device. These are a grouped flag, a group id, a channel count, a
 * channel and an order. Only the grouped flag is primitive; every other field can be null.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

public class DeviceInfoGroupModel implements Serializable {
    /**
     * Read through isGrouped() and written through setGrouped(). This is the boolean getter
     * naming, unlike the get-prefixed getters beside it.
     */
    private boolean isGrouped;
    private String groupId;
    private Integer numberOfChannels;
    private Integer channel;
    /**
     * Kept as a String, not a number, so comparing two orders compares text. For example, "10"
     * sorts before "9".
     */
    private String order;

    public DeviceInfoGroupModel(boolean isGrouped, String groupId, Integer numberOfChannels, Integer channel, String order) {
        this.isGrouped = isGrouped;
        this.groupId = groupId;
        this.numberOfChannels = numberOfChannels;
        this.channel = channel;
        this.order = order;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getNumberOfChannels() {
        return numberOfChannels;
    }

    public String getOrder() {
        return order;
    }

    public boolean isGrouped() {
        return isGrouped;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGrouped(boolean grouped) {
        isGrouped = grouped;
    }

    public void setNumberOfChannels(Integer numberOfChannels) {
        this.numberOfChannels = numberOfChannels;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
