/*
 * Supplies the fallback palette: twenty ColorPalette entries with ids 0 through 19, each paired
 * with a colour resource. Each entry's id equals its index, so getColorPosition on this list
 * returns the id itself.
 */
package com.app.canandi.utils.palette

import com.app.canandi.R
import com.app.common.models.dog.ColorPalette

object PaletteColorData {

    /**
     * The getter builds a new list and new entries on every read. Changes ColorPaletteUtil makes
     * to dogId or selected therefore never carry over into a later read of the fallback list.
     */
    val list: ArrayList<ColorPalette> get() {
        val list = ArrayList<ColorPalette>()

            list.add(ColorPalette(0, R.color.palette_light_gray))
            list.add(ColorPalette(1, R.color.palette_gray))
            list.add(ColorPalette(2, R.color.palette_very_dark_blue))
            list.add(ColorPalette(3, R.color.palette_light_red))
            list.add(ColorPalette(4, R.color.palette_red))
            list.add(ColorPalette(5, R.color.palette_yellow))
            list.add(ColorPalette(6, R.color.palette_orange))
            list.add(ColorPalette(7, R.color.palette_dark_orange))
            list.add(ColorPalette(8, R.color.palette_light_green))
            list.add(ColorPalette(9, R.color.palette_green))
            list.add(ColorPalette(10, R.color.palette_dark_green))
            list.add(ColorPalette(11, R.color.palette_light_blue))
            list.add(ColorPalette(12, R.color.palette_blue))
            list.add(ColorPalette(13, R.color.palette_dark_blue))
            list.add(ColorPalette(14, R.color.palette_purple))
            list.add(ColorPalette(15, R.color.palette_dark_purple))
            list.add(ColorPalette(16, R.color.palette_light_pink))
            list.add(ColorPalette(17, R.color.palette_pink))
            list.add(ColorPalette(18, R.color.palette_dark_pink))
            list.add(ColorPalette(19, R.color.palette_cian))
        return list
    }
}
