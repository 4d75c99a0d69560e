package app.data.providers;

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
     * Returns the typed ApiBulkChanges, while sending returns ba.a0_2.
     */
    d9.i_2<ApiBulkChanges> getBulkChanges();

    /**
     * Each config kind is a separate positional parameter, and ids must be an ArrayList rather
     * than any List.
     */
    d9.i_2<ba.a0_2> sendBulkChanges(
            ArrayList<String> ids,
            String type,
            DeviceExposedConfigsFadeInModel fadeIn,
            DeviceExposedConfigsFadeOutModel fadeOut,
            DeviceExposedConfigsBeaconModel beacon,
            DeviceExposedConfigsLedInReposeModel ledInRepose,
            DeviceExposedConfigsBlockedModel blocked
    );
}
