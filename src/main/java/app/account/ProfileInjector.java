/*
 * Writes a presenter, typed for ProfileView and UserInfoSource, directly into a
 * PersonalAccountFragment's presenter field.
 */
package app.account;

import account.UserInfoSource;
import app.presenter.UserInfoPresenterContract;

public final class ProfileInjector {

	public static void injectField(PersonalAccountFragment fragment, UserInfoPresenterContract<ProfileView, UserInfoSource> presenter) {
		fragment.presenter = presenter;
	}

}
