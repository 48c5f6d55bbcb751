/*
 * Declares the one method a Dagger component implements to inject a DogFragment's dependencies.
 */
package com.app.canandi.main.dogs;

public interface DogFragment_GeneratedInjector {
  void injectDogFragment(DogFragment dogFragment);
}
