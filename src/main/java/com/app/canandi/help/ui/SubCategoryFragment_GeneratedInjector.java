/*
 * Declares the one method through which Dagger fills a SubCategoryFragment's injected members.
 */
package com.app.canandi.help.ui;

public interface SubCategoryFragment_GeneratedInjector {
  void injectSubCategoryFragment(SubCategoryFragment subCategoryFragment);
}
