/*
 * One settings list row: its kind (either constant below), plus a menu id and a title.
 */
package com.app.canandi.models

class SettingsViewItem(typePos: Int, menuId: Int, menuTitle: String) {
    var type = typePos
    var settingsType = menuId
    var itemName = menuTitle

    companion object {
        const val SETTINGS_ITEM_CATEGORY_TITLE = 0
        const val SETTINGS_ITEM_ITEM = 1
    }

}
