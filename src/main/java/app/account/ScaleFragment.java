/*
 * Abstract MenuContainerFragment base that adds Hilt field injection and a wrapped Context. Both
 * onAttach overloads attach the superclass, build the cached wrapper once, then inject once by
 * casting the generated component to ScreenComponentX and passing this object as a
 * PersonalAccountFragment. Views inflated through this fragment and callers of getContext receive
 * Hilt-wrapped contexts.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.UncheckedCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ScaleFragment extends MenuContainerFragment {

	/**
	 * The cached Hilt context wrapper.
	 */
	private ContextWrapper hiltContext;

	/**
	 * When set, getContext() returns the wrapped context even if the host context is null.
	 */
	private boolean contextInjected;

	private boolean injected = false;

	private void initializeContext() {
		// Lazy and one-shot: once hiltContext exists, later calls change neither it nor
		// contextInjected, even if the host context changes.
		if (hiltContext == null) {
			hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	protected void inject() {
		// Runs the injection at most once per instance, however many attach callbacks arrive.
		if (!injected) {
			injected = true;
			((ScreenComponentX)
					((GeneratedComponentManager<?>) UncheckedCasts.cast(this)).generatedComponent()
			).inject((PersonalAccountFragment) UncheckedCasts.cast(this));
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = hiltContext;
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
						== activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		initializeContext();
		inject();
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		initializeContext();
		inject();
	}

	@Override
	public Context getContext() {
		// Returns null only when the host has no context and the flag is false; otherwise it makes
		// sure the wrapper exists and returns it.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initializeContext();
		return hiltContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Wraps the inflater so that inflated views see the Hilt context.
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

}
