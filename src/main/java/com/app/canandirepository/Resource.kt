package com.app.canandirepository

/**
 * Success carries only data; Error adds a message and optional code.
 */
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null
) {

    class Success<T : Any>(data: T?) : Resource<T>(data = data)

    class Error<T : Any>(message: String, data: T? = null, val code: Int? = null) : Resource<T>(data, message)
}
