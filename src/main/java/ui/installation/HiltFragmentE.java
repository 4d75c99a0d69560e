/*
 * Abstract base for EthernetInstallationFragment that lazily wraps its context with
 * FragmentComponentManager and injects it once from the generated component cast to InjectorE.
 * Either onAttach overload prepares the wrapper before injecting. getContext and
 * onGetLayoutInflater expose wrapped contexts.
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

public abstract class HiltFragmentE extends BaseFragment {
    // Context wrapper handed out by getContext()
    private ContextWrapper context6;
    private boolean isHiltContext6;
    /**
     * Flips to true before the component call; when both attach overloads run, the second call
     * sees it and skips injection.
     */
    private boolean injected35 = false;

    private void initializeContext() {
        if (context6 == null) {
            // Uses super.getContext() because this class's own getContext would call back into
            // initializeContext and recurse while the wrapper is still null.
            context6 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext6 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    protected void inject() {
        if (!injected35) {
            injected35 = true;
            ((InjectorE) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent())
                    .inject((EthernetInstallationFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = context6;
        // Fails only if a wrapper already exists and belongs to an activity other than the one
        // passed in.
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
        // Before the first attach the flag is false and the base context null, so callers get null
        // rather than a wrapper around nothing.
        if (super.getContext() == null && !isHiltContext6) {
            return null;
        } else {
            initializeContext();
            return context6;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

}
