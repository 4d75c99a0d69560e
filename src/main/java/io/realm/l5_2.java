/*
 * Accessor contract for the two ApiInclusionSecurityItem lists, zigbee and zwave; j in k5_2 reads
 * both lists through a cast to this interface.
 */
package io.realm;

import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem;

public interface l5_2 {
    public RealmList<ApiInclusionSecurityItem> realmGet$zigbee();
    public RealmList<ApiInclusionSecurityItem> realmGet$zwave();
    public void realmSet$zigbee(RealmList<ApiInclusionSecurityItem> value);
    public void realmSet$zwave(RealmList<ApiInclusionSecurityItem> value);
}
