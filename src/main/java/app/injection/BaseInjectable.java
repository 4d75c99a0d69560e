package app.injection;

import base.ComponentOwner;
import components.InjectableGeneratedComponent;

/**
 * Bare component type: only the generated injectable component and the ComponentOwner contract.
 */
public abstract class BaseInjectable implements InjectableGeneratedComponent, ComponentOwner {
}
