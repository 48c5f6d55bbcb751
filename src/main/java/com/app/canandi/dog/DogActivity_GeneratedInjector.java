/*
 * Declares one method through which a DogActivity receives its injected members.
 */
package com.app.canandi.dog;

public interface DogActivity_GeneratedInjector {
  void injectDogActivity(DogActivity dogActivity);
}
