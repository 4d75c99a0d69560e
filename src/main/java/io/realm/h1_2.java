/*
 * Accessor pairs for an int total and a String RealmList named devices.
 */
package io.realm;

public interface h1_2 {
    int realmGet$total();

    void realmSet$total(int value);

    RealmList<java.lang.String> realmGet$devices();

    void realmSet$devices(RealmList<java.lang.String> value);
}
