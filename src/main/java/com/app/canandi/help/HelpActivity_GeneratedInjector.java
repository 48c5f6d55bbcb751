/*
 * Declares the one method through which Dagger fills a HelpActivity's injected members.
 */
package com.app.canandi.help;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
