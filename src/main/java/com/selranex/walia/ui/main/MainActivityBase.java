package com.selranex.walia.ui.main;

import android.content.Context;

import app.base.ObjectComponentHolder;
import app.base.UncheckedCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.selranex.walia.ui.base.view.BaseCheckVersionActivity;

/**
 * A Base class of all the MainActivity classes.
 */
public abstract class MainActivityBase extends BaseCheckVersionActivity {

    /**
     * Tracks whether this Activity was injected or not.
     */
    private boolean injected6 = false;

    /**
     * Package-private, so subclasses must live in this package. The listener is registered during
     * construction, before any subclass code.
     */
    MainActivityBase() {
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
        // The first call injects and later calls do nothing. The casts need this object to be an
        // ObjectComponentHolder and a MainActivity.
        if (!injected6) {
            injected6 = true;
            ((MainActivityComponent) UncheckedCasts.<ObjectComponentHolder>cast(this).generatedComponent()).inject((MainActivity) UncheckedCasts.<MainActivity>cast(this));
        }
    }
}
