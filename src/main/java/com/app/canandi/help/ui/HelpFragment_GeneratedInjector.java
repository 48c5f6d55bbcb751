/*
 * Declares the one method through which Dagger fills a HelpFragment's injected members.
 */
package com.app.canandi.help.ui;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
