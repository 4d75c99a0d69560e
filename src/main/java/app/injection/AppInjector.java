/*
 * Declares the single hook through which a component injects the application object.
 */
package app.injection;

import com.selranex.walia.WaliaApp;

public interface AppInjector {
    void inject(WaliaApp waliaApp);
}
