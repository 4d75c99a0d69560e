/*
 * Injection entry point for a SendLogsFragment; CountryFragment casts its generated component to
 * this type.
 */
package app.account;

public interface ScreenComponentL {
	void inject(SendLogsFragment fragment);
}
