/*
 * Settings store extending the session store with app version, push token and a full clear.
 */
package data.settings;

import app.installation3.SessionStore;

public interface AppSettings extends SessionStore {
    void clearSettings();

    int getAppVersionCode();

    void setAppVersionCode(int i);

    void setFirebaseToken(String str);
}
