/*
 * Declares an empty FindGroupDialog class with no members or behaviour.
 */
package com.app.canandi.widgets.group

class FindGroupDialog
