package com.app.canandirepository

/**
 * Success carries only data; Error adds a message and optional code. Not sealed, because the
 * callers' when statements list only Success and Error while one also checks Loading.
 */
abstract class Resource<T>(
    val data: T? = null,
    val message: String? = null
) {

    class Success<T : Any>(data: T?) : Resource<T>(data = data)

    class Error<T : Any>(message: String, data: T? = null, errorCode: Int? = null) : Resource<T>(data, message) { val code: Int? = errorCode }

    class Loading<T : Any>(data: T? = null) : Resource<T>(data)
}
