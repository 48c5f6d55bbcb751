/*
 * Declares the one method through which Dagger fills a CategoryFragment's injected members.
 */
package com.app.canandi.help.ui;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
