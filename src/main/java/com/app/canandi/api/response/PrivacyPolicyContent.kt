/*
 * Response model for which Gson reads the rendered string from the nested content object into
 * Content.
 */
package com.app.canandi.api.response

class PrivacyPolicyContent(
        val content: Content
) {
    class Content(val rendered : String)
}
