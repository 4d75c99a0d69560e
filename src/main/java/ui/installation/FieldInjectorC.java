/*
 * Assigns a room presenter and a RoomsAdapter directly to InstallationRoomsFragment fields:
 * injectPresenterFactory fills presenter and injectConfig fills roomsAdapter, with no checks on
 * the passed values.
 */
package ui.installation;

import app.adapters.RoomsAdapter;
import app.inject.MembersInjector;
import app.installation.RoomApi;
import app.installation2.RoomContract;

public final class FieldInjectorC implements MembersInjector<InstallationRoomsFragment> {

    public static void injectPresenterFactory(InstallationRoomsFragment fragment,RoomContract<RoomListView, RoomApi> presenter) {
        fragment.presenter = presenter;
    }


    public static void injectConfig(InstallationRoomsFragment fragment,RoomsAdapter roomsAdapter) {
        fragment.roomsAdapter = roomsAdapter;
    }
}
