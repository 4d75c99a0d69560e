package injection;

import android.app.Activity;

public interface ActivityComponentBuilder {
  u8.a_2 build();

  /**
   * Returns a builder, so setActivity and build can be chained.
   */
  ActivityComponentBuilder setActivity(Activity activity);
}
