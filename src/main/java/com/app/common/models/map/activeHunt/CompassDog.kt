/*
 * Holds a dog's name and address with an angle that can change in place.
 */
package com.app.common.models.map.activeHunt

class CompassDog(val name: String,
                 val address: String,
                 var angle: Float)
