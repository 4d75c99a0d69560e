package ui.installation;

import app.adapters.ProductAdapter;
import app.inject.MembersInjector;
import app.installation.TokenApi;
import app.installation2.ProductContract;

public final class StateInjector implements MembersInjector<InclusionProductListFragment> {
    /**
     * The view type is ErrorView; the presenter is stored as given and replaces any earlier one.
     */
    public static void injectState(final InclusionProductListFragment instance, final ProductContract<com.selranex.walia.ui.base.view.ErrorView, TokenApi> presenter) {
        instance.presenter = presenter;
    }

    /**
     * Assigns productAdapter; it is independent of injectState, so either may run first.
     */
    public static void injectUseCase(final InclusionProductListFragment instance, final ProductAdapter productAdapter) {
        instance.productAdapter = productAdapter;
    }
}
