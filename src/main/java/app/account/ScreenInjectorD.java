package app.account;

import account.UserPasswordSource;
import injection.FieldInjector;
import app.presenter.ChangePasswordPresenter2;

public final class ScreenInjectorD implements FieldInjector<ChangePasswordFragment> {

	/**
	 * Assigns the presenter straight to the fragment field, with no null check.
	 */
	public static void injectField(ChangePasswordFragment fragment, ChangePasswordPresenter2<ProcessView, UserPasswordSource> presenter) {
		fragment.presenter = presenter;
	}

}
