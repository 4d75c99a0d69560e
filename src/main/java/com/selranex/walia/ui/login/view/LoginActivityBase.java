package com.selranex.walia.ui.login.view;

import android.content.Context;

import app.base.ObjectComponentHolder;
import app.base.UncheckedCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.selranex.walia.ui.base.view.BaseCheckVersionActivity;

/**
 * A Base class of all the Login Activity classes.
 */
public abstract class LoginActivityBase extends BaseCheckVersionActivity {

    /**
     * Tracks whether this Activity was injected or not.
     */
    private boolean injected5 = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering here means every
     * subclass gets the listener before it can run any code of its own.
     */
    LoginActivityBase() {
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
        // The flag makes injection run once even if inject is called again. This object must
        // implement ObjectComponentHolder and be a LoginActivity, or the casts below fail.
        if ( !injected5 ) {
            injected5 = true;
            ((LoginComponent) UncheckedCasts.<ObjectComponentHolder>cast(this).generatedComponent()).inject((LoginActivity) UncheckedCasts.<LoginActivity>cast(this));
        }
    }
}
