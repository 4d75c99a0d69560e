/*
 * The Hilt base of ZwaveMenuFragment calls onAction on this once, at attach.
 */
package ui.installation;

public interface ZwaveMenuActionListener {
    void onAction(ZwaveMenuFragment zwaveMenuFragment);
}
