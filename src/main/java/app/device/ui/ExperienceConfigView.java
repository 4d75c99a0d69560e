/*
 * Contract for saving experience settings across several elements at once, bound to a ScreenView
 * and a BulkChangesRepositoryContract. It handles errors but does not take retry callbacks.
 */
package app.device.ui;

import com.selranex.walia.data.model.DeviceExposedConfigsBeaconModel;
import com.selranex.walia.data.model.DeviceExposedConfigsBlockedModel;
import com.selranex.walia.data.model.DeviceExposedConfigsFadeInModel;
import com.selranex.walia.data.model.DeviceExposedConfigsFadeOutModel;
import com.selranex.walia.data.model.DeviceExposedConfigsLedInReposeModel;

import java.util.ArrayList;

import app.data.providers.BulkChangesRepositoryContract;
import app.connection.ErrorHandler;

import app.experience.ScreenView;

public interface ExperienceConfigView<V extends ScreenView, I extends BulkChangesRepositoryContract> extends ErrorHandler<V, I> {
    /**
     * One call carries the element id list, the experience name and one model per exposed setting
     * group: fade in, fade out, beacon, LED in repose and blocked.
     */
    void saveExperienceConfigs(ArrayList<String> elementIds, String experienceName, DeviceExposedConfigsFadeInModel fadeInModel, DeviceExposedConfigsFadeOutModel fadeOutModel, DeviceExposedConfigsBeaconModel beaconModel, DeviceExposedConfigsLedInReposeModel ledInReposeModel, DeviceExposedConfigsBlockedModel blockedModel);
    void onSaveExperience();
}
