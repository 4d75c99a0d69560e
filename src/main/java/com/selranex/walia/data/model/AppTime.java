/*
 * Holds a date string and a time zone string as plain text. Both stay null until set, and nothing
 * parses or checks their format.
 */
package com.selranex.walia.data.model;

public final class AppTime {
    private String dateString;
    private String timeZone;

    public final String getDateString() {
        return this.dateString;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
