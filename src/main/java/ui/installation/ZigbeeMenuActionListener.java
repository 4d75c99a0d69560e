/*
 * The Hilt base of ZigbeeMenuFragment calls onAction on this once, at attach.
 */
package ui.installation;

public interface ZigbeeMenuActionListener {
    void onAction(ZigbeeMenuFragment zigbeeMenuFragment);
}
