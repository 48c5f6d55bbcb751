/*
 * Declares the one method a Dagger component implements to inject a GroupsFragment's dependencies.
 */
package com.app.canandi.main.groups;

public interface GroupsFragment_GeneratedInjector {
  void injectGroupsFragment(GroupsFragment groupsFragment);
}
