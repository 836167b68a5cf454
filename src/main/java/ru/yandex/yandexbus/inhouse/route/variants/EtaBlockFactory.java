/*
 * Turns an ETA result into display blocks by building a fresh EtaBlocksComposer for every call, so
 * no grouping state carries over from one call to the next.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.route.variants.block.EtaBlock;

public class EtaBlockFactory {

    public List<EtaBlock> createBlocks(EtaInteractor.TimeDependentResult timeDependentResult,
                                       @NonNull Set<Type> excludedTypes, TimeLimitation timeLimitation) {
        return new EtaBlocksComposer(timeDependentResult, excludedTypes, timeLimitation).compose();
    }
}
