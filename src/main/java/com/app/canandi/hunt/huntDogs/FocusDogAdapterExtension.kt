/*
 * Styles a MaterialButton as active, inactive or selected by setting its icon tint, background
 * tint and stroke colours from app colour resources. changeButtonActivity picks active or inactive
 * and installs the matching click listener. selectButton then toggles between the selected and
 * normal looks, but only for buttons the caller reports as active.
 */
package com.app.canandi.hunt.huntDogs

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.google.android.material.button.MaterialButton

/**
 * Each call replaces the button's click listener, so only the latest onClick or message is used.
 */
fun changeButtonActivity(
    button: MaterialButton,
    isActive: Boolean,
    message: String,
    onClick: () -> Unit
) {
    if (isActive)
        button.setActive(onClick)
    else
        button.setInactiveActive(message)
}

/**
 * setNormal is needed to undo the gray look a previous inactive call may have left.
 */
private fun MaterialButton.setActive(onClick: () -> Unit) {
    setNormal()
    setOnClickListener {
        onClick()
    }
}

/**
 * The button stays clickable: a tap shows message as a short toast instead of running an action.
 */
private fun MaterialButton.setInactiveActive(message: String) {
    iconTint =
        ContextCompat.getColorStateList(
            context,
            R.color.gray
        )
    backgroundTintList =
        ContextCompat.getColorStateList(
            context,
            R.color.transparent
        )
    strokeColor =
        ContextCompat.getColorStateList(
            context,
            R.color.gray
        )
    setOnClickListener {
        Toast.makeText(
            context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * When isActive is false it returns before changing colours, so the gray inactive look is kept
 * whatever selected is.
 */
fun MaterialButton.selectButton(isActive: Boolean, selected: Boolean) {
        if (!isActive) {
            return
        }
        if (selected) {
            setSelected()
        } else {
            setNormal()
        }
    }

/**
 * Filled look: white icon on a colorPrimaryDark background and stroke.
 */
private fun MaterialButton.setSelected() {
        iconTint =
            ContextCompat.getColorStateList(
                context,
                R.color.white
            )
        backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.colorPrimaryDark)
        strokeColor =
            ContextCompat.getColorStateList(context, R.color.colorPrimaryDark)
    }

/**
 * Outlined look: colorPrimaryDark icon and stroke over a transparent background.
 */
private fun MaterialButton.setNormal() {
    iconTint =
        ContextCompat.getColorStateList(
            context,
            R.color.colorPrimaryDark
        )
    backgroundTintList =
        ContextCompat.getColorStateList(context, R.color.transparent)
    strokeColor =
        ContextCompat.getColorStateList(context, R.color.colorPrimaryDark)
}
