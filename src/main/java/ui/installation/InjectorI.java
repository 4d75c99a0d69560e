/*
 * One-method contract for injecting an AddUserFragment instance.
 */
package ui.installation;

public interface InjectorI {
    void inject(AddUserFragment fragment);

}
