/*
 * Each call returns a new SceneRepository around the given PreferenceHelper, never reused.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class SceneRepositoryFactory {
  public static SceneRepository newInstance(PreferenceHelper preferenceHelper) {
    return new SceneRepository(preferenceHelper);
  }
}
