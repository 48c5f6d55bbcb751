/*
 * Request payload carrying a single integer id and nothing else.
 */
package com.app.canandi.api.request

class RemovePoi(
        val id: Int
)
