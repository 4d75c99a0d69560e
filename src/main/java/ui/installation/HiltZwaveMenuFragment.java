/*
 * Wires ZwaveMenuFragment into Hilt. On attach, a component context wrapper is created once from
 * the host context, and inject passes the fragment once to the component, cast to
 * ZwaveMenuActionListener. getContext returns the wrapper and onGetLayoutInflater wraps the parent
 * inflater, so views and context lookups reach this fragment's component.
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

public abstract class HiltZwaveMenuFragment extends BaseFragment {
    private ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; it decides whether getContext
     * may return the wrapper when there is no parent context.
     */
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
        if (!this.injected) {
            // The flag is set before the component call, so any later call, from either attach
            // overload, returns at once.
            this.injected = true;
            ((ZwaveMenuActionListener) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).onAction((ZwaveMenuFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Rejects reattachment to another activity by passing false to checkState when the stored
        // wrapper's activity differs.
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
        // Wraps the parent inflater's context afresh on each call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
