package com.app.common.models.group

/**
 * Body for creating a group: its name and type ("public").
 */
class GroupRequest(val name: String, val type: String)
