/*
 * Declares get and set accessors for three lists of ApiDevice, ApiExperience and Room elements, an
 * id string and a timeStamp.
 */
package io.realm;

import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiExperience;

public interface r0_2 {
    public RealmList<ApiDevice> realmGet$devices();
    public void realmSet$devices(RealmList<ApiDevice> value);
    public RealmList<ApiExperience> realmGet$experiences();
    public void realmSet$experiences(RealmList<ApiExperience> value);
    public RealmList<Room> realmGet$rooms();
    public void realmSet$rooms(RealmList<Room> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * timeStamp is a primitive long, so unlike id it can never read as null.
     */
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
}
