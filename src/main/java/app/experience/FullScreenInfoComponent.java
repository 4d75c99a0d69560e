/*
 * A single method that takes the fragment whose fields are to be injected.
 */
package app.experience;

/**
 * Injects FullScreenInfoFragment's members; the fragment component implements it (see Hilt_FullScreenInfoFragment).
 */
public interface FullScreenInfoComponent {
    void inject(FullScreenInfoFragment fragment);
}
