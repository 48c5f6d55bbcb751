/*
 * Holds a current group id and a list of unit-to-group assignments.
 */
package com.app.canandi.models.group

class UpdatedGroup(var currentGroup: Int, var units: ArrayList<UpdatedUnit> = arrayListOf()) {
  open class UpdatedUnit(var groupId: Int,val unitId: Int, val type: Int) {

  }
}
