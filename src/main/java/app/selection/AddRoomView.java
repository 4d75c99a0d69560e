/*
 * View contract the add-room presenter drives: it reports a duplicate-name error or hands over the
 * created room.
 */
package app.selection;

import com.selranex.walia.data.model.Room;
import com.selranex.walia.ui.base.view.ErrorView;

/**
 * The add-room screen as its presenter sees it.
 */
public interface AddRoomView extends ErrorView {
    void showSameNameError();

    void onRoomAdded(Room room);
}
