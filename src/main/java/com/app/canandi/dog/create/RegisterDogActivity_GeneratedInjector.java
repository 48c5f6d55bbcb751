/*
 * Declares one method through which a RegisterDogActivity receives its injected members.
 */
package com.app.canandi.dog.create;

public interface RegisterDogActivity_GeneratedInjector {
  void injectRegisterDogActivity(RegisterDogActivity registerDogActivity);
}
