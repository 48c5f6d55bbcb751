/*
 * Pairs an integer image id with a message string.
 */
package com.app.common.models.units

class ProgrammingItem(val imageId: Int, val message: String)
