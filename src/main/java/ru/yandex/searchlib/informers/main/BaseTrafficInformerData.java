/*
 * Immutable traffic informer fields, with status normalised to upper case for later validation.
 */
package ru.yandex.searchlib.informers.main;

public abstract class BaseTrafficInformerData implements TrafficInformerData {

    private final int level;
    private final String status;
    private final String description;
    private final String details;

    protected BaseTrafficInformerData(final int level,
                                      final String status,
                                      final String description,
                                      final String details) {
        this.level = level;
        // A null status becomes "UNKNOWN", which MainInformers.isValidStatus rejects. "green"
        // becomes "GREEN".
        this.status = status != null ? status.toUpperCase() : "UNKNOWN";
        this.description = description;
        // Stored without a getter in this class.
        this.details = details;
    }

    @Override
    public final int getLevel() {
        return level;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final String getDescription() {
        return description;
    }

}
