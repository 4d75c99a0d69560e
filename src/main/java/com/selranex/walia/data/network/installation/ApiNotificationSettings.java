package com.selranex.walia.data.network.installation;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Notification Settings
 * <p>
 * Contains the notification settings data
 */
public class ApiNotificationSettings extends RealmObject {

    private RealmList<String> email;
    private RealmList<String> push;
    private RealmList<String> sms;

    /**
     * Get Email
     *
     * @return email
     */
    public final RealmList<String> getEmail() {
        return realmGet$email();
    }

    /**
     * Set Email
     *
     * @param realmList updated email
     */
    public final void setEmail(RealmList<String> realmList) {
        realmSet$email(realmList);
    }

    /**
     * Get Push
     *
     * @return push
     */
    public final RealmList<String> getPush() {
        return realmGet$push();
    }

    /**
     * Set Push
     *
     * @param realmList updated push
     */
    public final void setPush(RealmList<String> realmList) {
        realmSet$push(realmList);
    }

    /**
     * Get Sms
     *
     * @return sms
     */
    public final RealmList<String> getSms() {
        return realmGet$sms();
    }

    /**
     * Set Sms
     *
     * @param realmList updated sms
     */
    public final void setSms(RealmList<String> realmList) {
        realmSet$sms(realmList);
    }

    public RealmList realmGet$email() {
        return this.email;
    }

    public RealmList realmGet$push() {
        return this.push;
    }

    public RealmList realmGet$sms() {
        return this.sms;
    }

    public void realmSet$email(RealmList realmList) {
        this.email = realmList;
    }

    public void realmSet$push(RealmList realmList) {
        this.push = realmList;
    }

    public void realmSet$sms(RealmList realmList) {
        this.sms = realmList;
    }

}
