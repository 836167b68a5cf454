package ru.yandex.yandexbus.inhouse.utils;

import ru.yandex.yandexbus.inhouse.R;

/**
 * Маски транспорта и связанные с ними id элементов интерфейса.
 */
public enum TransportMasks {
    /**
     * The masks are distinct bits, so they combine with OR; e.g. BUS | TRAMWAY = 5.
     */
    BUS(R.id.bus_check_box, 1, R.id.bus_ll),
    TROLLEYBUS(R.id.trolleybus_check_box, 2, R.id.trolleybus_ll),
    TRAMWAY(R.id.tramway_check_box, 4, R.id.tramway_ll),
    MINIBUS(R.id.minibus_check_box, 8, R.id.minibus_ll),
    /**
     * NONE is the fallback of getValue and adds no bit to a combined mask.
     */
    NONE(0, 0, 0);

    private int containerId;
    private int cityLocationInfo;
    private int checkBoxId;

    /**
     * The argument order is check box id, mask, container id, not the order in which the fields
     * are declared.
     */
    TransportMasks(int checkBoxId, int cityLocationInfo, int containerId) {
        this.containerId = containerId;
        this.cityLocationInfo = cityLocationInfo;
        this.checkBoxId = checkBoxId;
    }

    /**
     * Возвращает id ui-контейнера для данной маски
     *
     * @return id контейнера
     */
    public int getContainerId() {
        return containerId;
    }

    /**
     * Возвращает битовую маску транспорта
     *
     * @return маска транспорта
     */
    public int getCityLocationInfo() {
        return cityLocationInfo;
    }

    /**
     * Возвращает id ui-чекбокса для данной маски
     *
     * @return id чекбокса
     */
    public int getCheckBoxId() {
        return checkBoxId;
    }

    /**
     * Возвращает маску по id чекбокса
     *
     * @param checkBoxId id чекбокса
     * @return маска транспорта или NONE, если такой нет
     */
    public static TransportMasks getValue(int checkBoxId) {
        // Linear search; the first constant with a matching check box id wins.
        for (TransportMasks mask : TransportMasks.values()) {
            if (mask.getCheckBoxId() == checkBoxId)
                return mask;
        }

        return NONE;
    }

}
