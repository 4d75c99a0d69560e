/*
 * Static setters that write each dependency of an InfoFragment into its field: three MenuAdapter
 * instances for appInfoAdapter, faqAdapter and personalAccountAdapter, and a presenter bound to
 * ScreenViewR and UserSessionSource. Each setter touches only its own field, so the order in which
 * they run does not matter.
 */
package app.account;

import ui.adapters.MenuAdapter;
import account.UserSessionSource;
import app.presenter.InfoPresenter;

public final class ScreenInjectorM {

	public static void injectAppInfoAdapter(InfoFragment fragment, MenuAdapter appInfoAdapter) {
		fragment.appInfoAdapter = appInfoAdapter;
	}

	public static void injectFaqAdapter(InfoFragment fragment, MenuAdapter faqAdapter) {
		fragment.faqAdapter = faqAdapter;
	}

	public static void injectPersonalAccountAdapter(InfoFragment fragment, MenuAdapter personalAccountAdapter) {
		fragment.personalAccountAdapter = personalAccountAdapter;
	}

	public static void injectPresenter(InfoFragment fragment, InfoPresenter<ScreenViewR, UserSessionSource> presenter) {
		fragment.presenter = presenter;
	}
}
