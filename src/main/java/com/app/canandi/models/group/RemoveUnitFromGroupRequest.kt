/*
 * Request body that pairs a unit id with an integer type.
 */
package com.app.canandi.models.group

class RemoveUnitFromGroupRequest(val unitId: Int, val type: Int)
