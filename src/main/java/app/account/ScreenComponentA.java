/*
 * Injection entry point that fills a MenuContainerFragment; HiltFragment casts its generated
 * component to this type.
 */
package app.account;

public interface ScreenComponentA {
	void inject(MenuContainerFragment fragment);
}
