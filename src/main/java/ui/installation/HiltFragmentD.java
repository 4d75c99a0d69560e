/*
 * Abstract base for InstallationDevicesFragment. Attach builds a component-aware context wrapper,
 * then injects through the generated component cast to ApiDeviceMultilevelSlatsProxy. getContext
 * returns that wrapper and onGetLayoutInflater wraps the inflater, so views and callers both see
 * the wrapped context.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ObjectComponentHolder;
import app.base.Preconditions;
import app.base.UncheckedCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for InstallationDevicesFragment. context3 and injected27 are never reset, so each
 * instance keeps its first wrapper and injects only once.
 */
public abstract class HiltFragmentD extends BaseFragment {
    // Context wrapper handed out by getContext()
    private ContextWrapper context3;
    /**
     * Holds isFragmentGetContextFixDisabled for the base context at wrapper creation; it decides
     * whether getContext may return null.
     */
    private boolean isHiltContext3;
    private boolean injected27 = false;

    private void initializeContext() {
        if (context3 == null) {
            context3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only here, so the flag reflects the context present when the wrapper was first
            // built.
            isHiltContext3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    protected void inject() {
        if (!injected27) {
            injected27 = true;
            ((ApiDeviceMultilevelSlatsProxy) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent())
                    .inject((InstallationDevicesFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = context3;
        // True only when no wrapper exists yet or the wrapper's activity is the one now attaching;
        // a different activity means the instance was reattached elsewhere.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With the flag false and the base context null this gives null; with the flag true it
        // keeps returning context3 even after detach.
        if (super.getContext() == null && !isHiltContext3) {
            return null;
        } else {
            initializeContext();
            return context3;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

}
