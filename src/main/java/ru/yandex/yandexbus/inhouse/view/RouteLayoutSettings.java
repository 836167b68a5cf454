/*
 * Holds three display flags for a route layout (header, buttons and padding), each true until set
 * otherwise. setIsShowTime writes the header flag that isShowHeader returns.
 */
package ru.yandex.yandexbus.inhouse.view;

public class RouteLayoutSettings {
    private boolean isShowHeader = true;
    private boolean isShowButtons = true;
    private boolean padding = true;

    public RouteLayoutSettings() {
    }

    public void setIsShowTime(boolean isShowTime) {
        this.isShowHeader = isShowTime;
    }

    public void setIsShowButtons(boolean isShowButtons) {
        this.isShowButtons = isShowButtons;
    }

    public boolean isShowHeader() {
        return isShowHeader;
    }

    public boolean isShowButtons() {
        return isShowButtons;
    }

    public boolean isPadding() {
        return padding;
    }

    public void setPadding(boolean padding) {
        this.padding = padding;
    }
}
