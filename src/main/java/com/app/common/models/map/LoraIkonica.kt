/*
 * Three Lora icon constants, in order NORMALNA, PLAVA, SIVA.
 */
package com.app.common.models.map

enum class LoraIkonica {
    NORMALNA,
    PLAVA,
    SIVA
}
