/*
 * Connects InstallationContactsFragment to Hilt. Attach creates a single component context wrapper
 * around the host context, then passes the fragment to the component's ActivityInjector.inject,
 * guarded so this happens once. The overridden getContext and onGetLayoutInflater return wrapped
 * contexts, so inflated views and context lookups reach this fragment's component.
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

public abstract class HiltInstallationContactsFragment extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * The flag becomes true just before the component call, so a second attach callback or a
     * nested inject does nothing.
     */
    private boolean injected = false;

    private void initializeContext() {
        // Creation is lazy and one-shot: later contexts never replace the first wrapper, which is
        // why onAttach(Activity) compares activities.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).inject((InstallationContactsFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // The comparison runs only when a wrapper already exists, so a first attach always passes.
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Null is returned only while there is no parent context and the flag is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
