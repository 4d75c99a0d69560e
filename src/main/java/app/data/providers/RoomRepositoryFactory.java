/*
 * Each call returns a new RoomRepository around the given PreferenceHelper, never reused.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class RoomRepositoryFactory {
  public static RoomRepository newInstance(PreferenceHelper preferenceHelper) {
    return new RoomRepository(preferenceHelper);
  }
}
