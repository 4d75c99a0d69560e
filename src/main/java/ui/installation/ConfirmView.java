/*
 * View type that declares nothing beyond what ErrorView already requires.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.ErrorView;

public interface ConfirmView extends ErrorView {
}
