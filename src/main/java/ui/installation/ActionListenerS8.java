/*
 * One-method callback interface that receives an existing LocationPermissionFragment to act on.
 */
package ui.installation;

public interface ActionListenerS8 {
    /**
     * Fills the injected members of a LocationPermissionFragment that already exists.
     */
    void onAction(LocationPermissionFragment locationPermissionFragment);
}
