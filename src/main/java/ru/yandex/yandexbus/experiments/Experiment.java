/*
 * Base class for one experiment. It binds a query to the manager and asks the manager for the
 * current group on every getGroup call, with nothing cached here.
 */
package ru.yandex.yandexbus.experiments;

public abstract class Experiment {

    private final ExperimentsManager manager;
    public final ExperimentQuery query;

    final String queryKey;

    public Experiment(ExperimentsManager manager, ExperimentQuery query) {
        this.manager = manager;
        this.query = query;
        // The query must not be null, because its name is read once here and kept as queryKey.
        queryKey = this.query.getName();
    }

    /**
     * The byte argument is ignored; this behaves like the two-argument constructor.
     */
    public Experiment(ExperimentsManager manager, ExperimentQuery query, byte marker) {
        this(manager, query);
    }

    public final ExperimentGroup getGroup() {
        return manager.getGroup(query);
    }

}
