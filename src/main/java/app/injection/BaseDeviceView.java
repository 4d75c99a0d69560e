/*
 * Abstract view-scoped component type that joins the device detail injectors for blinds, switch,
 * dimmer and light screens and the VellaNia view under Hilt's ViewComponent. It declares no
 * members of its own, so a concrete subclass must implement every inherited inject method, and
 * adding an interface here adds to that list.
 */
package app.injection;

import com.selranex.walia.ui.devicesexperiencescomponent.view.BlindsActivityComponent;
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceDetailViewComponent;
import com.selranex.walia.ui.devicesexperiencescomponent.view.VellaNiaViewComponent;
import com.selranex.walia.ui.devicesexperiencescomponent.view.DimmerDeviceActivityComponent;
import com.selranex.walia.ui.devicesexperiencescomponent.view.LightDeviceActivityComponent;
import com.selranex.walia.ui.devicesexperiencescomponent.view.SwitchDeviceActivityComponent;
import dagger.hilt.android.components.ViewComponent;

public abstract class BaseDeviceView implements DeviceDetailViewComponent, BlindsActivityComponent, SwitchDeviceActivityComponent, VellaNiaViewComponent, DimmerDeviceActivityComponent, LightDeviceActivityComponent, ViewComponent, dagger.hilt.internal.GeneratedComponent {
}
