/*
 * Contract for filling in the injected members of a ConnectionCheckFragment.
 */
package ui.installation;

public interface ControllerTarget {
    void inject(ConnectionCheckFragment fragment);
}
