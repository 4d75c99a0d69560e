/*
 * One-method contract whose implementer receives a TroubleshootingFragment to inject.
 */
package ui.installation;

public interface InjectorB {
    void inject(TroubleshootingFragment fragment);

}
