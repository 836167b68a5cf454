/*
 * Keeps an on/off filter state for each vehicle type, backed by SharedPreferences, which store
 * only the switched-off types as a set of raw type strings. The states property mirrors what is
 * persisted and is rebuilt from preferences after every saveFilters call. savedStates starts as a
 * copy of it and then changes only through mergeSavedStates, which never writes to preferences.
 * loadFilters and observeSavedStatesFor narrow each property's map to a requested list of types.
 */
package ru.yandex.yandexbus.inhouse.repos;

import android.content.SharedPreferences;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.BaseProperty;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.model.VehicleType;

import rx.Observable;

public class VehicleFiltersRepository implements VehicleFiltersContract.Repository {
    // Raw types of the vehicles that are switched off
    private static final String AVOID_TYPES = "avoid_types";
    private final SharedPreferences preferences;
    /**
     * Built as a separate EnumMap copy in the constructor, so merging into it leaves the map held
     * by states unchanged.
     */
    public final BaseProperty<Map<VehicleType, State>> savedStates;
    public final BaseProperty<Map<VehicleType, State>> states;

    private static boolean containsEntryType(List<VehicleType> types, Map.Entry<VehicleType, State> entry) {
        return types.contains(entry.getKey());
    }

    private static boolean isInTypes(List<VehicleType> types, Map.Entry<VehicleType, State> entry) {
        return types.contains(entry.getKey());
    }

    /**
     * Writes every entry of updates over target and returns that same target, so the current map
     * is changed in place, not copied.
     */
    private static Map<VehicleType, State> mergeInto(Map<VehicleType, State> updates, Map<VehicleType, State> target) {
        target.putAll(updates);
        return target;
    }

    private static boolean isKnownType(VehicleType vehicleType) {
        return vehicleType != VehicleType.UNKNOWN;
    }

    private static VehicleType typeKey(VehicleType type) {
        return type;
    }

    private static State defaultState(VehicleType type) {
        return State.ON;
    }

    public VehicleFiltersRepository(SharedPreferences preferences) {
        this.preferences = preferences;
        // states must exist before savedStates, because the copy on the next line reads its value.
        this.states = new BaseProperty<>(loadStates());
        this.savedStates = new BaseProperty<>(new EnumMap<>(this.states.getValue()));
    }

    @Override
    public final Observable<Map<VehicleType, State>> loadFilters(List<VehicleType> types) {
        // Each emission keeps only the entries whose keys appear in types; a requested type
        // missing from the map has no entry in the result.
        return this.states.observe().map(current -> filterStates(types, current));
    }

    private static Map<VehicleType, State> filterStates(List<VehicleType> types, Map<VehicleType, State> current) {
        return Stream.of(current.entrySet())
                .filter(entry -> containsEntryType(types, entry))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    @Override
    public final void saveFilters(Map<VehicleType, State> states) {
        // Starts from the stored set, so types left out of the argument keep their persisted
        // state. For example, with A stored as off, saving {B=OFF} keeps A off and adds B's raw
        // type.
        Set<String> avoidedTypes = readAvoidedTypes();
        Stream.of(states.entrySet()).forEach(entry -> updateAvoidedType(avoidedTypes, entry));
        // apply updates the in-memory preferences at once, so the loadStates call right after
        // already reads the new set.
        this.preferences.edit().putStringSet(AVOID_TYPES, avoidedTypes).apply();
        this.states.setValue(loadStates());
    }

    private static void updateAvoidedType(Set<String> avoidedTypes, Map.Entry<VehicleType, State> entry) {
        String rawType = entry.getKey().getRawType();
        // Any state other than OFF removes the raw type, so the type loads as ON next time.
        if (entry.getValue() == State.OFF) {
            avoidedTypes.add(rawType);
        } else {
            avoidedTypes.remove(rawType);
        }
    }

    public final Map<VehicleType, State> getSavedStates() {
        return this.savedStates.getValue();
    }

    public final Observable<Map<VehicleType, State>> observeSavedStatesFor(List<VehicleType> types) {
        return this.savedStates.observe().map(current -> filterSavedStates(types, current));
    }

    private static Map<VehicleType, State> filterSavedStates(List<VehicleType> types, Map<VehicleType, State> current) {
        return Stream.of(current.entrySet())
                .filter(entry -> isInTypes(types, entry))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    public final void mergeSavedStates(Map<VehicleType, State> states) {
        // Together with the check below, an empty map or one that matches savedStates entry by
        // entry returns without calling update.
        if (states.isEmpty()) {
            return;
        }
        if (areStatesChanged(states)) {
            this.savedStates.update(current -> mergeInto(states, current));
        }
    }

    private boolean areStatesChanged(Map<VehicleType, State> newStates) {
        Map<VehicleType, State> oldStates = this.savedStates.getValue();
        for (Map.Entry<VehicleType, State> entry : newStates.entrySet()) {
            State oldState = oldStates.get(entry.getKey());
            // A key missing from the saved map counts as a change, the same as a differing value.
            if (oldState == null || oldState != entry.getValue()) {
                return true;
            }
        }
        return false;
    }

    private Map<VehicleType, State> loadStates() {
        // Every type except UNKNOWN starts as ON. Each stored raw string is then turned back into
        // a type and marked OFF, so a type with no stored string stays ON.
        Map<VehicleType, State> res = Stream.of(VehicleType.values())
                .filter(type -> isKnownType(type))
                .collect(Collectors.toMap(type -> typeKey(type), type -> defaultState(type)));
        if (this.preferences.contains(AVOID_TYPES)) {
            Stream.of(readAvoidedTypes())
                    .map(rawType -> typeFromRaw(rawType))
                    .forEach(type -> markAvoided(res, type));
        }
        return res;
    }

    private static VehicleType typeFromRaw(String rawType) {
        return VehicleType.Companion.fromRaw(rawType);
    }

    private static void markAvoided(Map<VehicleType, State> states, VehicleType type) {
        states.put(type, State.OFF);
    }

    private Set<String> readAvoidedTypes() {
        // Copies the set because the one returned by getStringSet must not be modified, and
        // saveFilters adds and removes entries on the result.
        return new HashSet<>(this.preferences.getStringSet(AVOID_TYPES, new HashSet<>()));
    }
}
