/*
 * Field setter for ZigbeeMenuFragment: a static method stores the given MenuAdapter in the
 * fragment's zigBeeAdapter field.
 */
package ui.installation;

import app.inject.MembersInjector;
import ui.adapters.MenuAdapter;

public final class ZigbeeMenuFragmentMembersInjector implements MembersInjector<ZigbeeMenuFragment> {
    public static void injectZigBeeAdapter(ZigbeeMenuFragment instance, MenuAdapter zigBeeAdapter) {
        instance.zigBeeAdapter = zigBeeAdapter;
    }
}
