/*
 * Declares an empty class with no members or behavior.
 */
package com.app.canandi.utils

class ErrorMessageManager {
}
