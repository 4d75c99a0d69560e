/*
 * Two-value choice of animation style: the default one or pulse.
 */
package ui.installation;

public enum AnimationMode {
    DEFAULT,
    PULSE
}
