/*
 * Builder contract with a single build call that yields the Hilt SingletonComponent.
 */
package injection;

import dagger.hilt.components.SingletonComponent;

public interface ApplicationComponentBuilder {
  SingletonComponent build();
}
