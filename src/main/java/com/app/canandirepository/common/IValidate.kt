/*
 * A contract for objects that report their validation result as an integer.
 */
package com.app.canandirepository.common

interface IValidate {
    fun isValid(): Int
}
