/*
 * Callback reporting whether a password update succeeded, or a failure message.
 */
package com.app.canandi.api.interfaces.updatePassword

interface OnUpdatePasswordCallbackListener {

    fun onUpdatePasswordSuccess()

    fun onUpdatePasswordFailure(message : String)

}
