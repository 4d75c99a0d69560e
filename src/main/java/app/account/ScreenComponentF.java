/*
 * Injection entry point for an InfoFragment; SettingsFragment casts its generated component to
 * this type.
 */
package app.account;

public interface ScreenComponentF {
	void inject(InfoFragment fragment);
}
