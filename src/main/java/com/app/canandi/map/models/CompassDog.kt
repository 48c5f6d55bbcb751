/*
 * Holds a fixed name and address plus an angle that can change.
 */
package com.app.canandi.map.models

class CompassDog(val name: String, val address: String, var angle: Float)
