/*
 * Keeps the colour palette and records which dog each colour belongs to, using dogId (0 means
 * free) and the selected flag. The list is loaded once at construction from repository.colors, or
 * from PaletteColorData when the repository has none. Every method changes those entries in place.
 * Only saveColors and updateSavedColors write them back.
 */
package com.app.canandi.utils.palette

import android.content.Context
import com.app.canandirepository.AppRepository
import com.app.common.models.dog.ColorPalette
import com.app.common.models.dog.Dog
import javax.inject.Inject

class ColorPaletteUtil @Inject constructor(val context: Context, val repository: AppRepository) {

    var colors: ArrayList<ColorPalette> = getColorsFromDevice()

    private fun getColorsFromDevice(): ArrayList<ColorPalette>{
        val deviceColors = repository.colors

        return if(deviceColors.isEmpty()){
            PaletteColorData.list
        }else deviceColors
    }

    fun sortList(){

        // Sorts by dogId ascending, so free colours with dogId 0 come before colours held by dogs
        // with positive ids.
        colors.sortWith { o1, o2 ->
            compareWithDogId(o1, o2)
        }
    }

    private fun compareWithDogId(first: ColorPalette, second: ColorPalette): Int{

        return first.dogId.compareTo(second.dogId)
    }

    fun setUsedColor(dogId: Int , colorId: Int){

        // In a single pass, this frees the colour the dog held and claims colorId. For dog 4
        // moving from colour 2 to 7, colour 2 gets dogId 0 and colour 7 gets dogId 4. If another
        // dog held colour 7, that link is overwritten.
        colors.forEach {
            if(it.dogId == dogId){
                it.dogId = 0
                it.selected = false
            }
            if(it.id == colorId){
                it.dogId = dogId
                it.selected = true
            }
        }
    }

    fun clearAll(){

        colors.forEach {
            it.dogId = 0
            it.selected = false
        }
    }

    fun unselectAll(){

        colors.forEach {
            it.selected = false
        }
    }

    fun selectColor(colorId: Int){

        colors.forEach {
            if(it.id == colorId){
                it.selected = true
            }else{
                it.selected = false
            }
        }
    }

    fun saveColors(){
        repository.saveColors(colors)
    }

    fun updateSavedColors(dogs: ArrayList<Dog>){

        dogs.forEach {
            setUsedColor(it.id, it.color)
        }

        repository.saveColors(colors)
    }

    fun getColorPosition(colorId: Int): Int{

        // Returns the index of the first matching id. An unknown id gives 0, the same as the first
        // entry.
        colors.forEachIndexed { index, item ->
            if(item.id == colorId){
                return index
            }
        }

        return 0
    }
}
