/*
 * Callback contract with one method that receives a LocationPermissionFragment.
 */
package ui.installation;

public interface LocationPermissionActionListener {
    void onAction(LocationPermissionFragment locationPermissionFragment);
}
