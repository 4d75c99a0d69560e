/*
 * Error-view callbacks, plus one for a failed load and one for which consent sections to show.
 */
package com.selranex.walia.ui.comunication.view;

import com.selranex.walia.ui.base.view.ErrorView;

public interface TermsAndConsView extends ErrorView {

    void showLoadError();

    void updateConsents(boolean needToShowTermsAndConditions, boolean needToShowAgreements);
}
