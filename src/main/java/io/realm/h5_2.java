/*
 * Accessor contract for ApiHealthCheck values; g5_2's static insert and detached-copy methods
 * reach an object's values only through casts to it, so objects passed there must implement it.
 * report is the only list property, and discrepancies is the only boxed one.
 */
package io.realm;

public interface h5_2 {

    public String realmGet$lastHealthCheck();

    public void realmSet$lastHealthCheck(String value);

    public String realmGet$networkHealthProcessStatus();

    public void realmSet$networkHealthProcessStatus(String value);

    public int realmGet$nodesChecked();

    public void realmSet$nodesChecked(int value);

    public int realmGet$nodesTotal();

    public void realmSet$nodesTotal(int value);

    public RealmList<com.selranex.walia.data.network.installation.HealthReport> realmGet$report();

    public void realmSet$report(RealmList<com.selranex.walia.data.network.installation.HealthReport> value);

    public Boolean realmGet$discrepancies();

    public void realmSet$discrepancies(Boolean value);
}
