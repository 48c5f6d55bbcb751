/*
 * Builds LostDogDialog instances for each step of the lost-dog hunt, one mode constant per step,
 * and turns the dialog's confirm and cancel callbacks into calls on a listener interface for that
 * step. Every function passes the context, R.style.MyDialogTheme and a name to display, which is
 * empty where no hunter is named. Each anonymous callback captures the function's dog or address
 * arguments, so the listener receives them only when the user confirms. All functions except
 * showFindMyDogDialog call show() themselves.
 */
package com.app.canandi.managers

import android.content.Context

import com.app.canandi.R
import com.app.canandi.interfaces.hunt.OnAcceptContinualListener
import com.app.canandi.interfaces.hunt.OnAcceptHelpListener
import com.app.canandi.interfaces.hunt.OnDogFoundListener
import com.app.canandi.interfaces.hunt.OnDogFoundTeamListener
import com.app.canandi.interfaces.hunt.OnDogLostListener
import com.app.canandi.interfaces.hunt.OnRequestContinualHelpListener
import com.app.canandi.widgets.hunt.LostDogDialog
import com.app.common.models.map.HuntDog

/**
 * Returns the dialog without showing it, so the caller must call show(). This is the only dialog
 * whose cancel button reaches the listener, through onDismissRequestForHelp.
 */
fun showFindMyDogDialog(
    context: Context,
    dog: HuntDog,
    listener: OnDogLostListener
) : LostDogDialog {
    val dialog = LostDogDialog(
        "",
        LostDogDialog.LOST_DOG,
        context,
        R.style.MyDialogTheme,
        object : LostDogDialog.OnFindMyDogListener {
            override fun onConfirmClicked() {
                // The captured dog is passed back unchanged, so the listener learns which dog the
                // help request is for.
                listener.onSendRequestForHelp(dog)
            }

            override fun onCancelClicked() {
                listener.onDismissRequestForHelp()
            }
        })
    return dialog
}

/**
 * Confirm hands back the address given here. Cancel calls nothing on the listener.
 */
fun showAcceptLookForLostDog(
    context: Context,
    address: String,
    hunterName: String,
    listener: OnAcceptHelpListener
) {

    val dialog = LostDogDialog(
        hunterName,
        LostDogDialog.ACCEPT_HELP,
        context,
        R.style.MyDialogTheme,
        object : LostDogDialog.OnFindMyDogListener {
            override fun onConfirmClicked() {
                listener.onAcceptHelp(address)
            }

            override fun onCancelClicked() {

            }
        })
    dialog.show()
}

/**
 * The listener gets no arguments, so the caller must already know which dog was found.
 */
fun showFoundDogDialog(context: Context, hunterName: String, listener: OnDogFoundListener) {

    val foundDialog = LostDogDialog(
        hunterName,
        LostDogDialog.FOUND_DOG_POPUP,
        context,
        R.style.MyDialogTheme,
        object : LostDogDialog.OnFindMyDogListener {
            override fun onConfirmClicked() {
                listener.onDogFound()
            }

            override fun onCancelClicked() {

            }
        })
    foundDialog.show()
}

/**
 * The name goes only to the dialog. Both addresses are captured and passed together to
 * onRequestContinualHelp on confirm.
 */
fun showContinualRequestDialog(
    context: Context,
    name: String,
    address: String,
    hunterAddress: String,
    listener: OnRequestContinualHelpListener
) {

    val foundDialog = LostDogDialog(
        name,
        LostDogDialog.CONINUAL_REQUEST,
        context,
        R.style.MyDialogTheme,
        object : LostDogDialog.OnFindMyDogListener {
            override fun onConfirmClicked() {
                listener.onRequestContinualHelp(address, hunterAddress)
            }

            override fun onCancelClicked() {

            }
        })
    foundDialog.show()
}

/**
 * Shows no hunter name. Confirm reports the captured address through onTeamDogFound.
 */
fun showDogFoundForTeam(
    context: Context,
    address: String,
    listener: OnDogFoundTeamListener
) {

    val foundDialog = LostDogDialog(
        "",
        LostDogDialog.TEAM_FOUND_POPUP,
        context,
        R.style.MyDialogTheme,
        object : LostDogDialog.OnFindMyDogListener {
            override fun onConfirmClicked() {
                listener.onTeamDogFound(address)
            }

            override fun onCancelClicked() {

            }
        })
    foundDialog.show()
    // This runs right after show() rather than in the confirm callback, so onTeamDogFoundClear
    // fires for the address whether or not the user ever confirms.
    listener.onTeamDogFoundClear(address)
}

/**
 * Follows the pattern of showAcceptLookForLostDog, but uses CONTINUAL_SEND mode and routes confirm
 * to onAcceptContinual.
 */
fun showContinualAcceptDialog(
    context: Context,
    address: String,
    hunterName: String,
    listener: OnAcceptContinualListener
) {

    val dialog = LostDogDialog(
        hunterName,
        LostDogDialog.CONTINUAL_SEND,
        context,
        R.style.MyDialogTheme,
        object : LostDogDialog.OnFindMyDogListener {
            override fun onConfirmClicked() {
                listener.onAcceptContinual(address)
            }

            override fun onCancelClicked() {

            }
        })
    dialog.show()
}
