package com.selranex.walia.data.network.installation;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Notification Settings
 * <p>
 * Contains the notification settings data
 */
public class ApiNotificationSettings extends RealmObject implements com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxyInterface {

    private RealmList<String> email;
    private RealmList<String> push;
    private RealmList<String> sms;

    /**
     * Proxy instances need their object context before use. Plain instances skip this and start
     * with all three lists null.
     */
    public ApiNotificationSettings() {
        // Realm proxies get their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get Email
     *
     * @return email
     */
    public final RealmList<String> getEmail() {
        // Public accessors go through realmGet$ and realmSet$ rather than the fields, so a proxy
        // subclass that overrides them reads and writes its stored data instead.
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

    @Override
    public RealmList realmGet$email() {
        return this.email;
    }

    @Override
    public RealmList realmGet$push() {
        return this.push;
    }

    @Override
    public RealmList realmGet$sms() {
        return this.sms;
    }

    @Override
    public void realmSet$email(RealmList realmList) {
        this.email = realmList;
    }

    @Override
    public void realmSet$push(RealmList realmList) {
        this.push = realmList;
    }

    @Override
    public void realmSet$sms(RealmList realmList) {
        this.sms = realmList;
    }

}
