/*
 * Provides experiment groups as a stream of sets, as a one-shot Single or as a direct value, and
 * refresh reloads them.
 */
package ru.yandex.yandexbus.experiments;

import java.util.Set;

import rx.Observable;
import rx.Single;

public interface ExperimentsManager {

    Observable<Set<ExperimentGroup>> observeGroups();

    Single<ExperimentGroup> getGroupSingle(final ExperimentQuery query);

    ExperimentGroup getGroup(final ExperimentQuery query);

    void refresh();
}
