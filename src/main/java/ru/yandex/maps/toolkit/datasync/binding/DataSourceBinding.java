/*
 * Contract for a per-query-class data provider that follows the manager's account and resets.
 */
package ru.yandex.maps.toolkit.datasync.binding;

import com.yandex.runtime.auth.Account;

public interface DataSourceBinding<T, Q extends Query<T>> {

    Class<Q> getQueryClass();

    void setAccount(Account account);

    void reset();

    SharedData<T> getSharedData(Q query);
}
