/*
 * Callback contract with one method that receives an ExclusionProcessFragment.
 */
package ui.installation;

public interface ExclusionProcessActionListener {
    void onAction(ExclusionProcessFragment exclusionProcessFragment);
}
