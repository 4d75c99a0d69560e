package injection;

import android.view.View;

public interface ViewComponentBuilder {
  u8.e_2 build();

  /**
   * Returns a builder, so setView and build can be chained.
   */
  ViewComponentBuilder setView(View view);
}
