package app.injection;

import base.ComponentOwner;
import com.selranex.walia.ui.base.view.BaseActivity.PreferenceProvider;
import entrypoint.EntryPoints;

/**
 * Also implements AppInjector, so this component type can inject the application as well as
 * dialog-level members.
 */
public abstract class BaseDialogFragment implements AppInjector, PreferenceProvider, EntryPoints.ContextEntryPoint, dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.android.internal.managers.g_2.a_2, ComponentOwner {
}
