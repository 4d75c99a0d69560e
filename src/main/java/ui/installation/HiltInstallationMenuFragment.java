/*
 * Hilt base for InstallationMenuFragment. Each attach ensures there is one component context
 * wrapper, then injects: the component, cast to InstallationMenuFragmentInjector, receives the
 * fragment once. getContext returns that wrapper and onGetLayoutInflater wraps the parent
 * inflater, so anything built from either context resolves against this fragment's component.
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

public abstract class HiltInstallationMenuFragment extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Starts false and is flipped before the component runs, so repeated attach callbacks inject
     * only once.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured together with the wrapper, so it reflects the first context and is not read
            // again later.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InstallationMenuFragmentInjector) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).inject((InstallationMenuFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // The comparison happens only after an earlier attach, and a differing activity makes
        // sameActivity false for checkState.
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
        // Null needs both conditions: the parent context is missing and the flag is false.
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
