/*
 * Hilt base for TroubleshootingFragment. Attaching builds one component context wrapper from the
 * host context, then injects once by casting the generated component to
 * TroubleshootingFragmentInjector and passing the fragment. The contexts returned by getContext
 * and used by the layout inflater are wrapped, so lookups through them reach this fragment's
 * component.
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

public abstract class HiltTroubleshootingFragment extends BaseFragment {
    /**
     * The wrapper that getContext returns; initializeContext creates it on first use, and this
     * class never replaces it.
     */
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private boolean injected = false;

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // The flag is checked and set before the component call, so both attach paths reaching
        // inject still inject once.
        if (!this.injected) {
            this.injected = true;
            ((TroubleshootingFragmentInjector) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).inject((TroubleshootingFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Example: the first attach, to activity A, stores a wrapper for A. A later attach to B
        // compares B with A and passes false to checkState.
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
