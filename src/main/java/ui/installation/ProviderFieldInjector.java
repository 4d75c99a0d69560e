/*
 * Two static setters fill a WifiDetailFragment's presenter and options adapter fields. Each writes
 * one field without reading the other, so the result does not depend on the order in which they
 * run.
 */
package ui.installation;

import app.installation.ProcessApi;
import app.installation2.ReadyContract;
import ui.adapters.MenuAdapter;

/**
 * Sets the presenter and the options adapter of a {@link WifiDetailFragment}.
 */
public final class ProviderFieldInjector implements app.inject.MembersInjector<WifiDetailFragment> {

  public static void injectField(WifiDetailFragment instance,
      ReadyContract<com.selranex.walia.ui.base.view.ErrorView, ProcessApi> presenter) {
    // Overwrites any earlier presenter; null is stored as given.
    instance.presenter = presenter;
  }

  public static void injectFactory(WifiDetailFragment instance, MenuAdapter optionsAdapter) {
    // Stores the adapter as passed, replacing any earlier one without a null check.
    instance.optionsAdapter = optionsAdapter;
  }
}
