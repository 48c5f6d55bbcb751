/*
 * Mutable pairing of a dog id with a color id.
 */
package com.app.canandi.models.hunt

class DogColorPair(var dogId: Int, var colorId: Int) {
}
