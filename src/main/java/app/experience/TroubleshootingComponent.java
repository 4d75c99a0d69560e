/*
 * AppComponent dispatches on the fragment's subclass, injecting five known subclasses and nothing
 * into any other.
 */
package app.experience;

/**
 * Hilt_DeviceTroubleshootingFragment casts its component to this type to inject
 * DeviceTroubleshootingFragment.
 */
public interface TroubleshootingComponent {
  void inject(DeviceTroubleshootingFragment fragment);
}
