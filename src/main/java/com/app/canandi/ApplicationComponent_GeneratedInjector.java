/*
 * Declares one injection hook for an ApplicationComponent, implemented by SingletonC.
 */
package com.app.canandi;

public interface ApplicationComponent_GeneratedInjector {
  void injectApplicationComponent(ApplicationComponent applicationComponent);
}
