/*
 * Shows a prompt naming a hunter and lets the user accept or remove that hunter's request,
 * reporting the choice to the listener. onCreate builds the display name, fills it into a format
 * string and registers the dialog as click handler for both buttons and the root layout. Every
 * click dismisses first, then calls the listener, except the root tap, which only dismisses.
 */
package com.app.canandi.widgets.group

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.app.canandi.R
import com.app.canandi.databinding.DialogGroupAddHunterBinding
import com.app.common.models.hunter.Hunter

class GroupAddHunterDialog(
    context: Context,
    val hunter: Hunter,
    themeResId: Int,
    val listener: OnGroupAddHunterListener
) : Dialog(context, themeResId), View.OnClickListener {

    private lateinit var binding: DialogGroupAddHunterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGroupAddHunterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val name: String
        // With no first name (null or empty) the email is shown; otherwise first and last name are
        // joined by a space, e.g. Ana and Ruiz give "Ana Ruiz".
        if (hunter.firstName.isNullOrEmpty()){
            name = hunter.email
        } else {
            name = "${hunter.firstName} ${hunter.lastName}"
        }

        var message = context.resources.getString(R.string.group_add_hunter_message)
        message = String.format(message, name)
        binding.tvGroupAddHunterMessage.text = message
        binding.btnAcceptRequest.setOnClickListener(this)
        binding.btnRemoveRequest.setOnClickListener(this)
        binding.rootAddHunterLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnAcceptRequest -> {
                dismiss()
                listener.onAcceptClicked()
            }
            R.id.btnRemoveRequest -> {
                dismiss()
                listener.onRemoveClicked()
            }
            R.id.rootAddHunterLayout -> {
                dismiss()
            }
        }
    }

    interface OnGroupAddHunterListener {
        fun onAcceptClicked()
        fun onRemoveClicked()
    }

}
