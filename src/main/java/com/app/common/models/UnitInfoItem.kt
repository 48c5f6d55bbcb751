package com.app.common.models

/**
 * One row of the unit info dialog: a label and its value.
 */
class UnitInfoItem(val title: String, val info: String)
