package ui.installation;

import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem;

import java.util.ArrayList;

/**
 * View that shows the inclusion security items.
 */
public interface InclusionSecurityView extends com.selranex.walia.ui.base.view.ErrorView {

    /**
     * show inclusion security items.
     *
     * @param securityItems items to show
     */
    void showSecurityItems(final ArrayList<ApiInclusionSecurityItem> securityItems);

    /**
     * hide inclusion security items.
     */
    void hideSecurityItems();
}
