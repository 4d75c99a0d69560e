/*
 * Writes a scales presenter, bound to ScaleView and UserScalesSource, straight into a
 * UserScalesFragment's presenter field.
 */
package app.account;

import account.UserScalesSource;
import app.presenter.UserScalesPresenter2;

public final class ScreenInjectorL {

	public static void injectField(UserScalesFragment fragment, UserScalesPresenter2<ScaleView, UserScalesSource> presenter) {
		fragment.presenter = presenter;
	}
}
