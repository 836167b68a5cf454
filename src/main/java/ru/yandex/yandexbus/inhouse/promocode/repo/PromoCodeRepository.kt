package ru.yandex.yandexbus.inhouse.promocode.repo

import android.content.Context
import com.bumptech.glide.Glide
import ru.yandex.yandexbus.inhouse.promocode.KeyAndToken
import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeInternal
import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeService
import rx.Observable
import rx.Single
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PromoCodeRepository internal constructor(
    private val context: Context,
    internal val promoCodeService: PromoCodeService
) {

    private val storageHolder: PromoCodeStorageHolder = PromoCodeStorageHolder(context, promoCodeService)

    internal fun getStorage(id: String): PromoCodeStorage = storageHolder.getStorage(createStorageId(id))

    /** The key and token that the codes were last asked for with (PromoCodesFacade asks with the user's). */
    private var lastRequest: KeyAndToken? = null

    /**
     * The codes stored for the key, when fresh enough, then the server's, which are stored in turn.
     */
    internal fun getPromoCodes(requestKey: PromoCodeRequestKey, token: String?): Observable<FetchedPromoCodes> {
        lastRequest = KeyAndToken(requestKey, token)
        val stored = Single.fromEmitter(PromoCodeRepositoryStoredPromoCodesClosure(this, requestKey)).toObservable()
                .filter(PromoCodeRepositoryGetPromoCodesClosure2)
                .map(PromoCodeRepositoryGetPromoCodesClosure3(requestKey))
        val query = listOfNotNull("uuid" to requestKey.identifiers.uuid, "deviceid" to requestKey.identifiers.deviceId,
                "lang" to requestKey.language, requestKey.geoId?.let { "geo_id" to it }, requestKey.latitude?.let { "lat" to it },
                requestKey.longitude?.let { "lon" to it }, token?.let { "oauth_token" to it }).toMap()
        val requested = promoCodeService.api.promoCodes(query)
                .doOnSuccess(PromoCodeRepositoryRequestAndUpdateStorageClosure(this, requestKey))
                .map(PromoCodeRepositoryGetPromoCodesClosure(requestKey))
                .toObservable()
        return Observable.concat(stored, requested).subscribeOn(Schedulers.io())
    }

    /**
     * The older promo list's calls: the codes of the last request (the stored ones, then the
     * server's) and the visited marks kept for its key; nothing before the first request.
     */
    fun getPromoCodes(): Observable<List<PromoCode>> =
        lastRequest?.let { getPromoCodes(it.key, it.token).map { fetched -> fetched.promoCodes } } ?: Observable.empty()

    fun isVisited(promoCode: PromoCode): Boolean = lastRequest?.let { getStorage(it.key.id).isVisited(promoCode.id) } ?: false

    fun markVisited(promoCode: PromoCode) {
        lastRequest?.let { getStorage(it.key.id).markVisited(promoCode.id) }
    }

    internal class CacheHolder(val promoCodes: List<PromoCodeInternal>?)

    companion object {

        // Loaded entries older than twelve hours (43,200,000 ms) are passed as the max age to
        // loadCodes.
        internal val cacheLifetime = TimeUnit.HOURS.toMillis(12L)

        internal fun sanitizeBanner(internal: PromoCodeInternal): PromoCodeInternal {
            // Banner data is kept as a string, two bytes per character
            if ((internal.bannerLowRes?.data?.length ?: 0) * 2 > 200_000) {
                Timber.e("Too large low resolution banner for promocode with promo_id=%s", internal.id)
                return internal.copy(bannerLowRes = null)
            } else
                return internal
        }

        // Starts loading the banners in the background without waiting for them
        internal fun preloadBanners(repo: PromoCodeRepository, promoCodes: List<PromoCodeInternal>) {
            for (code in promoCodes) {
                Glide.with(repo.context).load(code.bannerHighRes).submit()
            }
        }

        // Prefixing keeps promo storages apart from other stores sharing the holder; id "42"
        // becomes "promo_storage:42".
        private fun createStorageId(id: String): String = "promo_storage:" + id

        // This string is the key codes are saved and loaded under, so changing its format orphans
        // existing entries. Latitude and longitude are left out, so moving within a city still
        // hits the same entry.
        internal fun describeKey(value: PromoCodeRequestKey): String {
            return "" +
                    "id='" + value.id + "'," +
                    "deviceId='" + value.identifiers.deviceId + "'," +
                    "geoId='" + value.geoId + "'," +
                    "language='" + value.language + "'"
        }
    }
}
