/*
 * Group summary with a selection flag; isPrivate is true only when type is exactly "private", case
 * included.
 */
package com.app.canandi.models.group

class GroupPreview(
  val id: Int,
  val name: String,
  val type: String,
  val hunter: Int,
  var ownerId: Int,
  var combinedAddress: Int,
  val defaultName: String,
  var isSelected: Boolean = false
) {

  fun isPrivate(): Boolean {
    return type == "private"
  }
}
