/*
 * An ErrorHandler over a SelectTimeView and a SessionStore that receives one selected index.
 */
package app.device.ui;


import app.installation3.SessionStore;
import app.connection.ErrorHandler;

import app.experience.SelectTimeView;

public interface IndexView<V extends SelectTimeView, I extends SessionStore> extends ErrorHandler<V, I> {
    void showSelectedIndex(int selectedIndex);
}
