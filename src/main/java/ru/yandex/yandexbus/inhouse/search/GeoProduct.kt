/*
 * Bundles an optional promo, product list, text advertisement and about text for a search result,
 * and flattens them into an Android Parcel. GeoProduct.writeToParcel writes each nested object
 * behind a presence marker, then the about string, and hands each nested object to its own
 * writeToParcel. The matching Creator classes rebuild the object by reading the same values back
 * in exactly the same order. The write and read sequences of every class here must therefore
 * change together.
 */
package ru.yandex.yandexbus.inhouse.search

import android.os.Parcel
import android.os.Parcelable

data class GeoProduct(
    val promo: Promo?,
    private val products: List<Product>?,
    val textAdvertisement: TextAdvertisement?,
    private val about: String?
) : Parcelable {

    // Each nullable value is preceded by a marker: 1 when present, 0 when null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a GeoProduct with a promo, two products, no text advertisement and a null
        // about writes 1 and the promo's five values, then 1, 2 and both products, then 0, then a
        // null string.
        if (promo != null) {
            parcel.writeInt(1)
            promo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (products != null) {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many Product records to
            // consume; an empty list writes 1 then 0, which reads back as an empty list rather
            // than null.
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (textAdvertisement != null) {
            parcel.writeInt(1)
            textAdvertisement.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // No marker is needed here because writeString stores null itself and readString returns
        // it.
        parcel.writeString(about)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GeoProduct> = Creator()
    }

    data class Promo(
        val title: String?,
        val details: String?,
        val disclaimers: List<String>,
        val url: String?,
        val bannerUrl: String?
    ) : Parcelable {
        /**
         * Rejects a promo with nothing to show: a null title with details "  " throws
         * IllegalStateException, while title "Sale" with null details passes. The check also runs
         * when a Promo is read back from a parcel.
         */
        init {
            if (title.isNullOrBlank() && details.isNullOrBlank()) {
                throw IllegalStateException("Both title and details can not be empty at the same time")
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(details)
            parcel.writeStringList(disclaimers)
            parcel.writeString(url)
            parcel.writeString(bannerUrl)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Promo> = Creator()
        }

        class Creator : Parcelable.Creator<Promo> {
            override fun createFromParcel(source: Parcel): Promo? {
                val title = source.readString()
                val details = source.readString()
                val disclaimers = source.createStringArrayList()
                val url = source.readString()
                val bannerUrl = source.readString()
                // disclaimers is a non-null list when written, so createStringArrayList returns a
                // list for parcels produced by writeToParcel.
                return Promo(title, details, disclaimers!!, url, bannerUrl)
            }

            override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
        }
    }

    data class Product(
        private val title: String,
        private val photoUrl: String?,
        private val url: String?,
        private val price: String?
    ) : Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Product> = Creator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(photoUrl)
            parcel.writeString(url)
            parcel.writeString(price)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel): Product? {
                val title = source.readString()
                val photoUrl = source.readString()
                val url = source.readString()
                val price = source.readString()
                // title is non-null when written, so readString returns a value for parcels made
                // by Product.writeToParcel; a null would make the !! throw NullPointerException.
                return Product(title!!, photoUrl, url, price)
            }

            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }

    data class TextAdvertisement(
        private val title: String,
        val text: String,
        private val disclaimers: List<String>,
        private val url: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(text)
            parcel.writeStringList(disclaimers)
            parcel.writeString(url)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<TextAdvertisement> = Creator()
        }

        class Creator : Parcelable.Creator<TextAdvertisement> {
            override fun createFromParcel(source: Parcel): TextAdvertisement? {
                val title = source.readString()
                val text = source.readString()
                val disclaimers = source.createStringArrayList()
                val url = source.readString()
                return TextAdvertisement(title!!, text!!, disclaimers!!, url)
            }

            override fun newArray(size: Int): Array<TextAdvertisement?> = arrayOfNulls(size)
        }
    }

    class Creator : Parcelable.Creator<GeoProduct> {
        override fun createFromParcel(source: Parcel): GeoProduct? {
            // Each marker int is read before deciding whether to parse the object; reading one
            // value too few or too many here would shift every later field.
            val promo = if (source.readInt() != 0) Promo.CREATOR.createFromParcel(source) else null
            val products = if (source.readInt() != 0) {
                // The count written after the marker sizes the list, and the lambda runs once per
                // index in order, consuming one Product at a time.
                List(source.readInt()) { Product.CREATOR.createFromParcel(source) }
            } else {
                null
            }
            val text = if (source.readInt() != 0) TextAdvertisement.CREATOR.createFromParcel(source) else null
            val about = source.readString()
            return GeoProduct(promo, products, text, about)
        }

        override fun newArray(size: Int): Array<GeoProduct?> = arrayOfNulls(size)
    }
}
