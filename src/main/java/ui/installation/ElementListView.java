/*
 * Adds to ErrorView one callback that hands the screen a list of Element items to show.
 */
package ui.installation;

import com.selranex.walia.data.model.Element;
import com.selranex.walia.ui.base.view.ErrorView;

import java.util.ArrayList;

public interface ElementListView extends ErrorView {
    void showElements(ArrayList<Element> householdList);

}
