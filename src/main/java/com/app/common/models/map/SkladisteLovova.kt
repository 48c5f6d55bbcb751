package com.app.common.models.map

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Skladiste podataka o lovovima na disku: lov u toku i istorija zavrsenih lovova.
 * Svi upisi i citanja idu kroz jednu nit pisca.
 */
class SkladisteLovova private constructor(
    private val folder: File
) {
    private val pisac: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "skladiste-lovova").apply { isDaemon = true }
    }

    // Da li su stari podaci iz podesavanja vec preneti
    @Volatile
    private var preneto = false


    fun sacuvajIstoriju(lovovi: List<Hunt>) {
        // Pretvaranje u JSON se desava ovde; na nit pisca idu tek gotovi tekstovi
        val json = lovovi.map { ZapisLova.uJson(it) }
        pisac.execute { pokusaj { upisiIstoriju(json) } }
    }

    fun ucitajIstoriju(): ArrayList<Hunt> = try {
        // Waits behind queued writes; calling this from a task on the writer thread would wait on
        // itself.
        pisac.submit(Callable { citajIstoriju() }).get()
    } catch (e: Exception) { ArrayList() }

    // Ukupna velicina fajlova istorije u bajtovima
    fun velicinaIstorije(): Long = try {
        pisac.submit(Callable { fajloviIstorije().sumOf { it.length() } }).get()
    } catch (e: Exception) { 0L }

    fun sacuvajLovUToku(json: String) {
        pisac.execute { pokusaj { upisi(File(folder, LOV_U_TOKU), ZapisLova.upakuj(json)) } }
    }

    fun obrisiLovUToku() {
        pisac.execute { pokusaj { File(folder, LOV_U_TOKU).delete() } }
    }

    fun ucitajLovUToku(): String? = try {
        pisac.submit(Callable<String?> {
            val f = File(folder, LOV_U_TOKU)
            if (f.exists()) ZapisLova.raspakuj(f.readBytes()) else null
        }).get()
    } catch (e: Exception) { null }

    /**
     * Prenosi staru istoriju u novi format.
     *
     * @return true kad je stara istorija procitana i upisana — tada se staro sme obrisati
     */
    fun prenesiStaruIstoriju(json: String): Boolean {
        val lovovi = try {
            ZapisLova.listaIzJson(json)
        } catch (e: Exception) { return false }
        val zapisi = lovovi.map { ZapisLova.uJson(it) }
        // The old key is removed only after the write task has run without error.
        return try {
            pisac.submit(Callable { upisiIstoriju(zapisi) }).get()
            true
        } catch (e: Exception) { false }
    }

    /** Prenosi stare podatke iz podesavanja u skladiste i brise ih iz podesavanja. */
    @Synchronized
    fun prenesiIzPodesavanja(prefs: SharedPreferences) {
        prefs.getString(STARI_KLJUC_ISTORIJE, null)?.let { staroJson ->
            if (prenesiStaruIstoriju(staroJson)) {
                prefs.edit().remove(STARI_KLJUC_ISTORIJE).apply()
            }
        }
        prefs.getString(STARI_KLJUC_LOVA_U_TOKU, null)?.let { staroJson ->
            val upisano = try {
                pisac.submit(Callable { upisi(File(folder, LOV_U_TOKU), ZapisLova.upakuj(staroJson)) }).get()
                true
            } catch (e: Exception) { false }
            if (upisano) {
                prefs.edit().remove(STARI_KLJUC_LOVA_U_TOKU).apply()
            }
        }
    }

    /** Ceka da sve dosad zakazano bude upisano. */
    fun sacekaj() {
        // The single writer runs tasks in order, so an empty task finishing means all earlier ones
        // have run.
        try { pisac.submit(Runnable {}).get() } catch (e: Exception) { }
    }

    // Fajlovi istorije, svaki lov u svom fajlu, sortirani po imenu
    private fun fajloviIstorije(): List<File> =
        (folder.listFiles { f -> f.name.startsWith(PREFIKS) && f.name.endsWith(NASTAVAK)
                && f.name != LOV_U_TOKU } ?: emptyArray())
            .sortedBy { it.name }

    private fun citajIstoriju(): ArrayList<Hunt> {
        val lovovi = ArrayList<Hunt>()
        for (f in fajloviIstorije()) {
            try {
                lovovi.add(ZapisLova.izJson(ZapisLova.raspakuj(f.readBytes())))
            } catch (e: Exception) {
                // Pokvaren fajl ne sme da obori ostale lovove
                System.err.println("SkladisteLovova: lov ${f.name} nije procitan: ${e.message}")
            }
        }
        return lovovi
    }

    // Nit pisca
    private fun upisiIstoriju(zapisi: List<String>) {
        // Names not rewritten now are deleted afterwards, e.g. going from 5 hunts to 3 removes
        // lov_003 and lov_004.
        val zauzeti = HashSet<String>()
        for ((i, json) in zapisi.withIndex()) {
            // Index 7 gives lov_007.json.gz, which sorts before lov_010.json.gz.
            val ime = "$PREFIKS${"%03d".format(i)}$NASTAVAK"
            zauzeti.add(ime)
            upisi(File(folder, ime), ZapisLova.upakuj(json))
        }
        // Brisu se fajlovi koji vise nisu deo istorije
        fajloviIstorije().filter { it.name !in zauzeti }.forEach { it.delete() }
    }

    // Nit pisca; upisuje u privremeni fajl pa ga preimenuje
    private fun upisi(f: File, bajtovi: ByteArray) {
        folder.mkdirs()
        // The .tmp name fails the NASTAVAK filter, so a half-written file is never read as
        // history.
        val tmp = File(folder, f.name + ".tmp")
        tmp.writeBytes(bajtovi)
        // renameTo can fail when the target exists; the target is deleted and the rename retried.
        if (!tmp.renameTo(f)) {
            f.delete()
            tmp.renameTo(f)
        }
    }

    private fun pokusaj(posao: () -> Unit) {
        try {
            posao()
        } catch (e: Exception) {
            // Greska pri upisu se samo ispisuje
            System.err.println("SkladisteLovova: upis nije uspeo: ${e.message}")
        }
    }

    companion object {

        const val FOLDER = "istorija_lova"

        // Stari globalni skup podesavanja
        private const val STARA_PODESAVANJA = "global prefs"

        // Stari kljucevi u podesavanjima
        const val STARI_KLJUC_ISTORIJE = "hunt history"
        const val STARI_KLJUC_LOVA_U_TOKU = "unfinished hunt data"

        private const val PREFIKS = "lov_"
        private const val NASTAVAK = ".json.gz"
        /**
         * Matches PREFIKS and NASTAVAK, so fajloviIstorije has to exclude it by name.
         */
        private const val LOV_U_TOKU = "lov_u_toku.json.gz"

        private val sva = HashMap<String, SkladisteLovova>()

        /**
         * One instance per absolute path keeps all writes to a folder on one writer thread.
         */
        @JvmStatic
        @Synchronized
        fun za(folder: File): SkladisteLovova =
            sva.getOrPut(folder.absolutePath) { SkladisteLovova(folder) }

        @JvmStatic
        fun zaAplikaciju(context: Context): SkladisteLovova {
            val app = context.applicationContext ?: context
            val skladiste = za(File(app.filesDir, FOLDER))
            // Two first calls may both migrate; the method is synchronized and removes each key
            // once moved, so the second finds nothing left.
            if (!skladiste.preneto) {
                skladiste.prenesiIzPodesavanja(
                    app.getSharedPreferences(STARA_PODESAVANJA, Context.MODE_PRIVATE)
                )
                skladiste.preneto = true
            }
            return skladiste
        }
    }
}
