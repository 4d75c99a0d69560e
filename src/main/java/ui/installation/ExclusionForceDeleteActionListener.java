/*
 * The Hilt base of ExclusionForceDeleteFragment calls onAction on this once, at attach.
 */
package ui.installation;

public interface ExclusionForceDeleteActionListener {
    void onAction(ExclusionForceDeleteFragment exclusionForceDeleteFragment);
}
