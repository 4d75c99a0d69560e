/*
 * Error view with one extra call to show a PIN.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.ErrorView;

public interface PinView extends ErrorView {
    void showPin();
}
