package ru.yandex.yandexmapkit.overlay.location;

/**
 * Called from refresh once per registered listener on every location update.
 */
public interface OnMyLocationListener {

	/**
	 * Вызов при изменении своего местоположения.
	 * @param myLocation 
	 * @see MyLocationItem#getPoint()
	 */
	public void onMyLocationChange(MyLocationItem myLocation);
}
