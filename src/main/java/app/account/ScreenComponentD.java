/*
 * Injection entry point for a ChangePasswordFragment; ProfileFragment casts its generated
 * component to this type.
 */
package app.account;

public interface ScreenComponentD {
	void inject(ChangePasswordFragment fragment);
}
