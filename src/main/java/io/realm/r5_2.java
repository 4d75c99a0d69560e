/*
 * Declares get and set accessors for three RealmList<String> properties, push, sms and email, the
 * same accessor names q5_2 overrides.
 */
package io.realm;

public interface r5_2 {
    public RealmList<String> realmGet$push();
    public void realmSet$push(RealmList<String> value);
    public RealmList<String> realmGet$sms();
    public void realmSet$sms(RealmList<String> value);
    public RealmList<String> realmGet$email();
    public void realmSet$email(RealmList<String> value);
}
