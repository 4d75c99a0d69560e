package com.selranex.walia.ui.splash.view;

import android.content.Context;

import app.base.ObjectComponentHolder;
import app.base.UncheckedCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.selranex.walia.ui.base.view.BaseActivity;

/**
 * A Base class of all the Splash Activity classes.
 */
public abstract class SplashActivityBase extends BaseActivity {

    /**
     * Tracks whether this Activity was injected or not.
     */
    private boolean injected7 = false;

    /**
     * Package-private, so only this package can subclass it. Injection is tied to context
     * availability, not to a later lifecycle call.
     */
    SplashActivityBase() {
        registerInjectionCallback();
    }

    /**
     * Registers the injection callback.
     */
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Performs the injection.
     */
    @Override
    protected void inject() {
        // The guard stops a second injection. The casts need this object to be an
        // ObjectComponentHolder and a SplashActivity.
        if ( !injected7 ) {
            injected7 = true;
            ( (SplashComponent) UncheckedCasts.<ObjectComponentHolder>cast(this).generatedComponent()).inject( (SplashActivity) UncheckedCasts.<SplashActivity>cast(this)   );
        }
    }
}
