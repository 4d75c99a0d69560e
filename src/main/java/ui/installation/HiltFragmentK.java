/*
 * Abstract base for WifiSelectFragment that lazily builds a FragmentComponentManager context
 * wrapper and injects once through the generated component cast to ViewModelInjector. The attach
 * overloads run both steps in that order, while getContext and onGetLayoutInflater hand callers
 * wrapped contexts.
 */
package ui.installation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ObjectComponentHolder;
import app.base.Preconditions;
import app.base.UncheckedCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.selranex.walia.ui.base.view.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentK extends BaseFragment {
    // Context wrapper handed out by getContext()
    private ContextWrapper context;
    /**
     * Copied from FragmentGetContextFix when the wrapper is made; true means getContext never
     * falls back to null once a wrapper exists.
     */
    private boolean isHiltContext;
    private boolean injected37 = false;

    private void initializeContext() {
        if (context == null) {
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    protected void inject() {
        // A second entry from the other attach overload finds the flag set and skips the component
        // call.
        if (!injected37) {
            injected37 = true;
            ((ViewModelInjector) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent())
                    .inject((WifiSelectFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = context;
        // A wrapper tied to another activity makes this check fail, since this instance would be
        // serving two hosts.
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
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            initializeContext();
            // The same wrapper instance is returned on every call after the first.
            return context;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

}
