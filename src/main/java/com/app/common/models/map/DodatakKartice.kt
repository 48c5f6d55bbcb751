/*
 * Declares an enum with exactly two constants, PREKO_LOVCA and PREKO_LOVCA_I_GSM.
 */
package com.app.common.models.map

enum class DodatakKartice { PREKO_LOVCA, PREKO_LOVCA_I_GSM }
