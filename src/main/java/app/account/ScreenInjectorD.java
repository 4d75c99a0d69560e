/*
 * Writes a change-password presenter, bound to ProcessView and UserPasswordSource, straight into a
 * ChangePasswordFragment's presenter field.
 */
package app.account;

import account.UserPasswordSource;
import app.presenter.ChangePasswordPresenter2;

public final class ScreenInjectorD {

	public static void injectField(ChangePasswordFragment fragment, ChangePasswordPresenter2<ProcessView, UserPasswordSource> presenter) {
		fragment.presenter = presenter;
	}

}
