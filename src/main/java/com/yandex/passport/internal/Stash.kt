/*
 * Keeps a map of named string cells guarded by two allow-lists: the writable cells from
 * PassportStashCell.ALL_CELLS, and the readable cells, which add StashCells.STASH_CELLS to them.
 * getValue and setValue accept only writable cells, while readCell and storeValue accept any
 * readable cell, so the second pair reaches cells the first pair refuses. toJson turns the map
 * into a JSON string, fromJson turns it back, and the class is also Parcelable. Factory builds a
 * stash from pin codes or account settings, and the companion repeats those builders as static
 * methods.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportStashCell
import com.yandex.passport.internal.Stash.Factory.isReadableCell
import com.yandex.passport.internal.Stash.Factory.isWritableCell
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap

data class Stash(
    @JvmField val storage: MutableMap<String, String>
) : Parcelable {

    /**
     * Checks writability first, then goes through readCell. Every writable cell is also readable,
     * so a writable cell returns its stored value, or null if it is absent, and any other name
     * returns null.
     */
    fun getValue(cell: String): String? {
        return if (!cell.isWritableCell()) null else readCell(cell)
    }

    fun readCell(cell: String): String? {
        return if (!cell.isReadableCell()) null else storage[cell]
    }

    /**
     * Returns false without touching storage for a non-writable cell. Otherwise it defers to
     * storeValue, where a null value removes the cell.
     */
    fun setValue(cell: String, value: String?): Boolean {
        return cell.isWritableCell() && storeValue(cell, value)
    }

    /**
     * Returns true whenever the cell is readable, whether a value was set or removed, even if the
     * cell was absent.
     */
    fun storeValue(cell: String, value: String?): Boolean {
        if (!cell.isReadableCell()) return false

        if (value == null) {
            storage.remove(cell)
        } else {
            storage[cell] = value
        }

        return true
    }

    /**
     * An empty stash gives null instead of "{}", so the result must be checked for null before it
     * is passed to fromJson.
     */
    fun toJson(): String? {
        return if (storage.isEmpty()) null else JSONObject(storage as Map<*, *>).toString()
    }

    /** Whether the passport's own cell asks that Smart Lock keep no password for the account. */
    fun isSmartLockDisabled() = storage[StashCells.SMARTLOCK_DISABLED] == "1"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(storage.size)
        for ((key, value) in storage) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    class ParcelCreator : Parcelable.Creator<Stash> {
        override fun createFromParcel(parcel: Parcel): Stash {
            with(FACTORY) {
                val size = parcel.readInt()
                // Reads the count written by writeToParcel, then that many key/value pairs into a
                // LinkedHashMap in the written order. The !! relies on non-null strings, which
                // writeToParcel provides because it writes from a String map.
                return Stash(LinkedHashMap<String, String>(size).also { map ->
                    repeat(size) {
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                })
            }
        }

        override fun newArray(size: Int): Array<Stash?> {
            return arrayOfNulls(size)
        }
    }

    internal object Factory {
        fun empty() = Stash(HashMap())

        /**
         * Only non-null pin codes get a cell, so two nulls give an empty stash whose toJson is
         * null.
         */
        fun fromPinCodes(diskPinCode: String?, mailPinCode: String?): Stash {
            val storage = HashMap<String, String>().apply {
                if (diskPinCode != null) this["disk_pin_code"] = diskPinCode
                if (mailPinCode != null) this["mail_pin_code"] = mailPinCode
            }
            return Stash(storage)
        }

        fun fromAccount(settings: AccountSettings?): Stash {
            return if (settings != null) {
                fromPinCodes(settings.diskPinCode, settings.mailPinCode)
            } else {
                empty()
            }
        }

        fun String.isWritableCell(): Boolean {
            return this in getWritableCells()
        }

        fun String.isReadableCell(): Boolean {
            return this in getReadableCells()
        }
    }

    companion object {
        @JvmField
        internal val FACTORY = Factory

        /**
         * readableCells must stay declared after writableCells, because its initializer adds
         * writableCells and would otherwise read null while the companion is initialized.
         */
        private val writableCells = PassportStashCell.ALL_CELLS.toHashSet()
        private val readableCells = StashCells.STASH_CELLS.toHashSet().apply {
            addAll(writableCells)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        @JvmStatic
        fun getWritableCells(): Set<String> {
            return writableCells
        }

        @JvmStatic
        fun getReadableCells(): Set<String> {
            return readableCells
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: String): Stash {
            val jsonObject = JSONObject(json)
            val storage = HashMap<String, String>()
            for (cell in jsonObject.keys()) {
                storage[cell] = jsonObject.getString(cell)
            }
            return Stash(storage)
        }

        @JvmStatic
        fun fromAccount(settings: AccountSettings?): Stash {
            return Factory.fromAccount(settings)
        }

        @JvmStatic
        fun fromPinCodes(diskPinCode: String?, mailPinCode: String?): Stash {
            return Factory.fromPinCodes(diskPinCode, mailPinCode)
        }

        @JvmStatic
        fun empty(): Stash {
            return Factory.empty()
        }
    }
}
