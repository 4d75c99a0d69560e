/*
 * Getter and setter pairs for four String properties, the first named id; each setter takes the
 * type its getter returns.
 */
package io.realm;

public interface h2_2 {

    public String realmGet$id();

    public void realmSet$id(String value);

    public String realmGet$errorTitle();

    public void realmSet$errorTitle(String value);

    public String realmGet$errorDescription();

    public void realmSet$errorDescription(String value);

    public String realmGet$priority();

    public void realmSet$priority(String value);
}
