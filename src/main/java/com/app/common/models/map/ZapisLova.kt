/*
 * Converts Hunt objects to and from JSON, and gzips that text as UTF-8, all through one shared
 * Gson instance. The adapters write DogPosition and MyLatLng as compact arrays but still read the
 * object form, and they reduce every ArrayList<Point> to an empty array. After each read, popravi
 * swaps null lists for empty ones and strips null elements. It also refills mapPositionList from
 * dogPositionList, so callers get lists they can use without null checks.
 */
package com.app.common.models.map

import com.app.common.models.map.activeHunt.MyLatLng
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.mapbox.geojson.Point
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object ZapisLova {

    /**
     * The Point adapter is keyed by the full generic type, so it applies only to values of exactly
     * ArrayList<Point>.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DogPosition::class.java, TackaPsa())
        .registerTypeAdapter(MyLatLng::class.java, Tacka())
        .registerTypeAdapter(object : TypeToken<ArrayList<Point>>() {}.type, BezKopijeZaMapu())
        .create()

    /**
     * Keeping the element type makes Gson build Hunt objects instead of generic maps.
     */
    private val tipListe = object : TypeToken<ArrayList<Hunt>>() {}.type

    // Liste koje moraju da budu bez nullova pre korisenja:
    private val listePsa: List<String> = listOf(
        "dogPositionList", "cachedDogPositionList", "gsmDogPositionList",
        "mapPositionList", "dogBarkingIntervalList", "gpsAlertCoordinates"
    )
    fun getGson(): Gson = gson

    fun uJson(lov: Hunt): String = gson.toJson(lov)

    fun izJson(json: String): Hunt {
        val lov = gson.fromJson(json, Hunt::class.java)
        return popravi(lov)
    }

    fun listaUJson(lovovi: List<Hunt>): String = gson.toJson(lovovi)

    fun listaIzJson(json: String): ArrayList<Hunt> {
        // Gson returns null for the input null, so the elvis gives an empty list. Each element is
        // then repaired.
        val lista: ArrayList<Hunt> = gson.fromJson(json, tipListe) ?: ArrayList()
        return ArrayList(lista.map { popravi(it) })
    }

    fun upakuj(json: String): ByteArray {
        val izlaz = ByteArrayOutputStream()
        // use closes the gzip stream, which writes its trailer, before izlaz is read. Reading it
        // inside the block would give cut-off data.
        GZIPOutputStream(izlaz).use { it.write(json.toByteArray(Charsets.UTF_8)) }
        return izlaz.toByteArray()
    }

    fun raspakuj(bajtovi: ByteArray): String {
        // Bytes that are not gzip make the stream constructor throw.
        GZIPInputStream(ByteArrayInputStream(bajtovi)).use {
            return it.readBytes().toString(Charsets.UTF_8)
        }
    }

    private fun popravi(lov: Hunt): Hunt {
        // Gson fills fields by reflection, so a list declared without null can still arrive null.
        if (lov.huntDogs == null) lov.huntDogs = ArrayList()
        if (lov.hunterPath == null) lov.hunterPath = ArrayList()
        lov.huntDogs.bezPraznih()
        lov.hunterPath.bezPraznih()
        lov.huntDogs.forEach { pas ->
            listePsa.forEach { ime ->
                val polje = HuntDog::class.java.getDeclaredField(ime)
                polje.isAccessible = true
                val vrednost = polje.get(pas)
                // A null field becomes an empty list, a list loses its null elements, and any
                // other value is left alone.
                if (vrednost == null) {
                    polje.set(pas, ArrayList<Any>())
                } else if (vrednost is MutableList<*>) {
                    vrednost.bezPraznih()
                }
            }

            // An empty mapPositionList is rebuilt in order from dogPositionList. Point.fromLngLat
            // takes longitude first, so lat 45.2, lon 19.8 becomes Point(19.8, 45.2).
            if (pas.mapPositionList.isEmpty()) {
                pas.dogPositionList.forEach { tacka ->
                    pas.mapPositionList.add(Point.fromLngLat(tacka.lon, tacka.lat))
                }
            }
        }
        return lov
    }

    private fun MutableList<*>?.bezPraznih() {
        if (this == null) return
        val it = iterator()
        while (it.hasNext()) if (it.next() == null) it.remove()
    }

    private fun tekst(r: JsonReader): String {
        return if (r.peek() == JsonToken.NULL) {
            r.nextNull()
            ""
        } else {
            r.nextString()
        }
    }

    private class TackaPsa : TypeAdapter<DogPosition>() {

        override fun write(out: JsonWriter, p: DogPosition?) {
            if (p == null) {
                out.nullValue()
                return
            }
            // The array order is lat, lon, timestampMs, rssi, time, then the flag as 1 or 0. read
            // uses the same order but passes lat, lon, rssi, time, timestampMs, segment to
            // DogPosition, so both must change together.
            out.beginArray()
            out.value(p.lat)
            out.value(p.lon)
            out.value(p.timestampMs)
            out.value(p.rssi)
            out.value(p.time)
            out.value(if (p.startsSegment) 1L else 0L)
            out.endArray()
        }

        override fun read(r: JsonReader): DogPosition? {
            return when (r.peek()) {
                JsonToken.NULL -> {
                    r.nextNull()
                    null
                }
                JsonToken.BEGIN_ARRAY -> {
                    r.beginArray()
                    val lat = r.nextDouble()
                    val lon = r.nextDouble()
                    val vreme = r.nextLong()
                    val rssi = r.nextInt()
                    // time and the flag are optional: [45.2, 19.8, 5000, -70] reads with time ""
                    // and startsSegment false. Any extra elements are skipped.
                    val sat = if (r.hasNext()) tekst(r) else ""
                    val segment = r.hasNext() && r.nextInt() != 0
                    while (r.hasNext()) r.skipValue()
                    r.endArray()
                    DogPosition(lat, lon, rssi, sat, vreme, segment)
                }

                else -> {
                    var lat = 0.0
                    var lon = 0.0
                    var vreme = 0L
                    var rssi = 0
                    var sat = ""
                    var segment = false
                    r.beginObject()
                    while (r.hasNext()) {
                        when (r.nextName()) {
                            "lat" -> lat = r.nextDouble()
                            "lon" -> lon = r.nextDouble()
                            "timestampMs" -> vreme = r.nextLong()
                            "rssi" -> rssi = r.nextInt()
                            "time" -> sat = tekst(r)
                            "startsSegment" -> segment = r.nextBoolean()
                            else -> r.skipValue()
                        }
                    }
                    r.endObject()
                    DogPosition(lat, lon, rssi, sat, vreme, segment)
                }
            }
        }
    }

    private class Tacka : TypeAdapter<MyLatLng>() {

        override fun write(out: JsonWriter, t: MyLatLng?) {
            if (t == null) {
                out.nullValue()
                return
            }
            out.beginArray()
            out.value(t.latitude)
            out.value(t.longitude)
            // Zero accuracy is left out, so it writes as [lat, lon] and reads back as 0.0.
            if (t.accuracy != 0.0) out.value(t.accuracy)
            out.endArray()
        }

        override fun read(r: JsonReader): MyLatLng? {
            return when (r.peek()) {
                JsonToken.NULL -> {
                    r.nextNull()
                    null
                }
                JsonToken.BEGIN_ARRAY -> {
                    r.beginArray()
                    val lat = r.nextDouble()
                    val lon = r.nextDouble()
                    val tacnost = if (r.hasNext()) r.nextDouble() else 0.0
                    while (r.hasNext()) r.skipValue()
                    r.endArray()
                    MyLatLng(lat, lon, tacnost)
                }

                else -> {
                    var lat = 0.0
                    var lon = 0.0
                    var tacnost = 0.0
                    r.beginObject()
                    while (r.hasNext()) {
                        when (r.nextName()) {
                            "latitude" -> lat = r.nextDouble()
                            "longitude" -> lon = r.nextDouble()
                            "accuracy" -> tacnost = r.nextDouble()
                            else -> r.skipValue()
                        }
                    }
                    r.endObject()
                    MyLatLng(lat, lon, tacnost)
                }
            }
        }
    }

    /**
     * Any non-null list is written as []. read skips whatever is stored, even null, and returns an
     * empty list.
     */
    private class BezKopijeZaMapu : TypeAdapter<ArrayList<Point>>() {
        override fun write(out: JsonWriter, lista: ArrayList<Point>?) {
            if (lista == null) {
                out.nullValue()
            } else {
                out.beginArray()
                out.endArray()
            }
        }

        override fun read(r: JsonReader): ArrayList<Point> {
            r.skipValue()
            return ArrayList()
        }
    }
}
