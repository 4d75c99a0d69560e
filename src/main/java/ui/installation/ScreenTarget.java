/*
 * Contract for filling in the injected members of a NetworkReportFragment.
 */
package ui.installation;

public interface ScreenTarget {
    void inject(NetworkReportFragment fragment);
}
