/*
 * Declares the session-bound calls that read and send bulk device changes as RxJava Single
 * streams. Reading emits one ApiBulkChanges. Sending takes the target ids, a type string and one
 * model for each of five exposed device settings.
 */
package app.data.providers;

import io.reactivex.Single;
import com.selranex.walia.data.model.DeviceExposedConfigsBeaconModel;
import com.selranex.walia.data.model.DeviceExposedConfigsBlockedModel;
import com.selranex.walia.data.model.DeviceExposedConfigsFadeInModel;
import com.selranex.walia.data.model.DeviceExposedConfigsFadeOutModel;
import com.selranex.walia.data.model.DeviceExposedConfigsLedInReposeModel;
import com.selranex.walia.data.network.vellania.ApiBulkChanges;

import java.util.ArrayList;

import app.installation3.SessionStore;

public interface BulkChangesRepositoryContract extends SessionStore {
    /**
     * Returns the typed ApiBulkChanges, while sending returns kotlin.Unit.
     */
    Single<ApiBulkChanges> getBulkChanges();

    /**
     * Sends the ids, the type and the five exposed-config models in one call. The Single emits
     * kotlin.Unit, so success carries no payload and a failure arrives only as the stream's error
     * signal.
     */
    Single<kotlin.Unit> sendBulkChanges(
            ArrayList<String> ids,
            String type,
            DeviceExposedConfigsFadeInModel fadeIn,
            DeviceExposedConfigsFadeOutModel fadeOut,
            DeviceExposedConfigsBeaconModel beacon,
            DeviceExposedConfigsLedInReposeModel ledInRepose,
            DeviceExposedConfigsBlockedModel blocked
    );
}
