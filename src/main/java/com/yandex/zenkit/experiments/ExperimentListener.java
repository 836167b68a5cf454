/*
 * Callback interface invoked after the parsed experiment values change.
 */
package com.yandex.zenkit.experiments;

public interface ExperimentListener {

    void onExperimentsUpdated();
}
