/*
 * HiltFragmentC casts its generated component to this type and calls inject once per instance.
 */
package ui.installation;

public interface InjectorD {
    void inject(NetworkMaintenanceFragment fragment);

}
