/*
 * showProducts takes three ArrayList<String> arguments in the order names, localized, ids, so a
 * swapped call still compiles.
 */
package app.installation2;

import app.installation.InstallationCreateApi;

import ui.installation.LoadingView;

import java.util.ArrayList;

import app.connection.ErrorHandler;

public interface ProductListContract<V extends LoadingView, I extends InstallationCreateApi> extends ErrorHandler<V, I>
{
    void showProducts(ArrayList<String> productNames, ArrayList<String> productLocalized, ArrayList<String> productIds);
}
