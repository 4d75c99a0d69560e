package app.experience;

import com.selranex.walia.ui.base.view.ErrorView;

/**
 * The master and slave association screen as its presenter sees it.
 */
public interface AssociationView extends ErrorView {
    /**
     * Called once the association, and the experience reload when there is one, is done.
     */
    void showWakeUpOrGoBack();
}
