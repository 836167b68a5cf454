package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager

/**
 * Holds the DataSyncManager that backs favourite stops.
 */
internal class FavoriteStopsRepository(val dataSyncManager: DataSyncManager)
