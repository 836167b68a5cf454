/*
 * Empty event type with no fields, so only its class tells receivers anything.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

public class ZenEvent
{
	public ZenEvent()
	{
	}
}
