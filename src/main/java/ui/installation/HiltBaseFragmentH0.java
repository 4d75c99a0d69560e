/*
 * Connects a fragment to its Hilt component. On the first onAttach it builds a component-aware
 * context wrapper, then injects ChildInjector members into this instance, cast to
 * InclusionProcessFragment, so only that subclass can extend it. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so later lookups and inflated views resolve the
 * same component.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import app.base.Preconditions;

public abstract class HiltBaseFragmentH0 extends BaseFragment {
    private ContextWrapper hiltContext;
    private boolean hasEntryPoint;
    /**
     * Set before the inject call, so members are injected once even when attach runs through both
     * overloads.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (hiltContext == null) {
            hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasEntryPoint = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChildInjector)app.base.UncheckedCasts.<app.base.ObjectComponentHolder>cast(this)
                    .generatedComponent()).inject(app.base.UncheckedCasts.<InclusionProcessFragment>cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        // Once a wrapper exists it is tied to one activity, and attaching to another activity
        // fails this check rather than reusing the old wrapper.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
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

    @Override public Context getContext() {
        // hasEntryPoint is set only together with hiltContext, so this null return also covers
        // calls made before the first attach.
        if (super.getContext() == null && !hasEntryPoint) {
            return null;
        }
        initializeContext();
        return hiltContext;
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
