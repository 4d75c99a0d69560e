/*
 * Lists the device icon categories. Each constant carries a sort order, a drawable id for its
 * bookmark icon and a string id for its category name, all fixed at declaration.
 */
package com.selranex.walia.data.model;

import com.selranex.walia.R;

public enum DeviceIconCategory {

    GENERIC(0, R.drawable.ic_device_switch_generic, R.string.icons_category_generic),
    LIGHTS(1, R.drawable.ic_device_light, R.string.icons_category_lights),
    SOCKETS(2, R.drawable.ic_experience_video_game, R.string.icons_category_sockets),
    BLINDS(3, R.drawable.ic_device_blinds_generic, R.string.icons_category_blinds),
    EXPERIENCES(4, R.drawable.ic_experience_music, R.string.icons_category_experiences),
    THERMOSTATS_AND_SENSORS(5, R.drawable.ic_thermostat_generic, R.string.icons_category_thermostats_and_sensors);

    /**
     * Set explicitly. As declared, it equals each constant's ordinal, 0 to 5, but it stays the
     * same if the constants are reordered, while ordinal() would change.
     */
    private final int order;
    private final int bookMarkIconId;
    private final int categoryNameResourceId;

    DeviceIconCategory(int order, int bookMarkIconId, int categoryNameResourceId) {
        this.order = order;
        this.bookMarkIconId = bookMarkIconId;
        this.categoryNameResourceId = categoryNameResourceId;
    }

    public final int getBookMarkIconId() {
        return bookMarkIconId;
    }

    public final int getCategoryNameResourceId() {
        return categoryNameResourceId;
    }

    public final int getOrder() {
        return order;
    }
}
