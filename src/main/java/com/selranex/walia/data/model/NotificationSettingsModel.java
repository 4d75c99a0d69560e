/*
 * Holds three lists of strings, one per notification channel: push, SMS and email.
 */
package com.selranex.walia.data.model;

import java.util.ArrayList;

public final class NotificationSettingsModel {
    private ArrayList<String> push;
    private ArrayList<String> sms;
    private ArrayList<String> email;

    /**
     * Keeps the given list references as they are, and the getters return those same lists. Edits
     * made through either side are shared, and a channel passed as null stays null.
     */
    public NotificationSettingsModel(ArrayList<String> push, ArrayList<String> sms, ArrayList<String> email) {
        this.push = push;
        this.sms = sms;
        this.email = email;
    }

    public final ArrayList<String> getEmail() {
        return this.email;
    }

    public final ArrayList<String> getPush() {
        return this.push;
    }

    public final ArrayList<String> getSms() {
        return this.sms;
    }

    public final void setEmail(ArrayList<String> email) {
        this.email = email;
    }

    public final void setPush(ArrayList<String> push) {
        this.push = push;
    }

    public final void setSms(ArrayList<String> sms) {
        this.sms = sms;
    }
}
