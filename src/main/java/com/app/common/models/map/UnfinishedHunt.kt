package com.app.common.models.map

// Data of an unfinished hunt
class UnfinishedHunt(
    var hunterUnitData: String,
    val huntSettingsData: String,
    var huntData: String
)
