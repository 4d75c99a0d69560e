package app.injection;

import base.ComponentOwner;
import components.FragmentGeneratedComponent;

/**
 * Fragment-level component type: the generated fragment component plus the ComponentOwner
 * contract.
 */
public abstract class BaseFragment implements FragmentGeneratedComponent, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, ComponentOwner {
}
