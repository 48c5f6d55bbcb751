/*
 * Gives Gson the full generic type for a List of Dog.
 */
package com.app.canandirepository

import com.app.common.models.dog.Dog
import com.google.gson.reflect.TypeToken

class SavedDogsTypeToken : TypeToken<List<Dog>>()
