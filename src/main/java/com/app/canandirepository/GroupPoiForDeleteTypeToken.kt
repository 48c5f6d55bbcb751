/*
 * Gives Gson the full generic type for an ArrayList of Int.
 */
package com.app.canandirepository

import com.google.gson.reflect.TypeToken

class GroupPoiForDeleteTypeToken : TypeToken<ArrayList<Int>>()
