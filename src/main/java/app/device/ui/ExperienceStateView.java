/*
 * A bare ErrorHandler over an ErrorView and a SessionStore that declares no methods and has no
 * retry callback.
 */
package app.device.ui;


import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;
import app.connection.ErrorHandler;

public interface ExperienceStateView<V extends ErrorView, I extends SessionStore> extends ErrorHandler<V, I> {
}
