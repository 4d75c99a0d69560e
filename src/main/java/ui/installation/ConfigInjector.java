/*
 * Static setter that writes a supplied presenter straight into the presenter field of an
 * InclusionInfoFragment.
 */
package ui.installation;

import app.installation.ResetApi;
import app.installation2.EmptyTypeContract;

/**
 * Sets the presenter of an {@link InclusionInfoFragment}.
 */
public final class ConfigInjector implements app.inject.MembersInjector<InclusionInfoFragment> {

  public static void injectField(InclusionInfoFragment instance,
      EmptyTypeContract<com.selranex.walia.ui.base.view.ErrorView, ResetApi> presenter) {
    // Replaces any earlier presenter, and a null argument is stored as given, since nothing checks
    // it.
    instance.presenter = presenter;
  }
}
