/*
 * Writes a presenter bound to ScreenViewT and GatewayLogSource into a SendLogsFragment's presenter
 * field.
 */
package app.account;

import account.GatewayLogSource;
import app.presenter.Presenter;

public final class ScreenInjectorH {

	public static void injectField(SendLogsFragment fragment, Presenter<ScreenViewT, GatewayLogSource> presenter) {
		fragment.presenter = presenter;
	}

}
