/*
 * Injection entry point for a UserScalesFragment; LoginFragment casts its generated component to
 * this type.
 */
package app.account;

public interface ScreenComponentE {
	void inject(UserScalesFragment fragment);
}
