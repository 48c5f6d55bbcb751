/*
 * Gives Gson the full generic type for a List of HuntGroup.
 */
package com.app.canandirepository

import com.app.common.models.group.HuntGroup
import com.google.gson.reflect.TypeToken

class GroupsTypeToken : TypeToken<List<HuntGroup>>()
