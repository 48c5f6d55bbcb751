/*
 * Empty final class with no members, fields or methods.
 */
package com.app.canandi;

public final class ApplicationComponent_ComponentTreeDeps {
}
