/*
 * Injection entry point for a PersonalAccountFragment; ScaleFragment casts its generated component
 * to this type.
 */
package app.account;

public interface ScreenComponentX {
	void inject(PersonalAccountFragment fragment);
}
