package com.yandex.promolib.reports;

import android.os.Parcelable;

abstract public interface Reportable
{
    abstract void report(Parcelable extras);
}
