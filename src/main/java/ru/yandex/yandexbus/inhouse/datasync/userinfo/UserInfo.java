/*
 * Holds up to one awards, cards and distance property in one mutable object. The constructor sorts
 * a property list by runtime type, the getters fall back to empty or zero when a property is
 * missing, and the add methods create a property on first use. getProperties turns the held values
 * back into a list, so a caller can load, change and then write them.
 */
package ru.yandex.yandexbus.inhouse.datasync.userinfo;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class UserInfo {
    private UserInfoPropertyAwards awards;
    private UserInfoPropertyCards cards;
    private UserInfoPropertyDistance distance;

    /**
     * Other property types are ignored, and a later property of a type replaces an earlier one. An
     * empty list leaves all three fields null.
     */
    public UserInfo(@NonNull List<UserInfoProperty> properties) {
        for (UserInfoProperty property : properties) {
            if (property instanceof UserInfoPropertyAwards) {
                setAwards((UserInfoPropertyAwards) property);
            } else if (property instanceof UserInfoPropertyCards) {
                setCards((UserInfoPropertyCards) property);
            } else if (property instanceof UserInfoPropertyDistance) {
                setDistance((UserInfoPropertyDistance) property);
            }
        }
    }

    @NonNull
    public List<UserInfoProperty> getProperties() {
        // Order is awards, cards, distance, with absent ones skipped.
        List<UserInfoProperty> properties = new ArrayList<>();
        if (awards != null) properties.add(awards);
        if (cards != null) properties.add(cards);
        if (distance != null) properties.add(distance);
        return properties;
    }

    private void setAwards(@NonNull UserInfoPropertyAwards propertyAwards) {
        awards = propertyAwards;
    }

    private void setCards(@NonNull UserInfoPropertyCards propertyCards) {
        cards = propertyCards;
    }

    private void setDistance(@NonNull UserInfoPropertyDistance propertyDistance) {
        distance = propertyDistance;
    }

    @NonNull
    public Set<String> getAwards() {
        return awards != null ? awards.getAwards() : Collections.emptySet();
    }

    public void addAward(@NonNull String award) {
        if (awards == null) {
            awards = UserInfoPropertyAwards.newBuilder().build();
        }
        awards.getAwards().add(award);
    }

    @NonNull
    public Set<String> getCards() {
        return cards != null ? cards.getCards() : Collections.emptySet();
    }

    public void addCard(@NonNull String card) {
        if (cards == null) {
            cards = UserInfoPropertyCards.newBuilder().build();
        }
        cards.getCards().add(card);
    }

    public long getDistance() {
        return distance != null ? distance.getDistance() : 0;
    }

    /**
     * Each call stores a rebuilt property holding the sum, e.g. 100 then adding 50 gives 150. The
     * first call makes the added value the total.
     */
    public void addDistance(long distanceToAdd) {
        if (distance == null) {
            distance = UserInfoPropertyDistance.newBuilder().setDistance(distanceToAdd).build();
        } else {
            distance = distance.toBuilder().setDistance(distance.getDistance() + distanceToAdd).build();
        }
    }
}
