/*
 * Holds suggests as one flat list split into groups, where each group stores only the index of its
 * first suggest and runs to the next group's start or to the end of the list. Builder and
 * GroupBuilder fill the list in order: opening a group records the current list size as its start,
 * and either newGroup or build closes the open group. insertSuggest later adds to the same list
 * and shifts group starts to keep them aligned.
 */
package com.yandex.suggest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SuggestsContainer contains groups of suggests as well as prefetches
 */
public final class SuggestsContainer {
    /**
     * The same list the Builder filled, still mutable; insertSuggest changes it in place.
     */
    public final List<SuggestResponse.BaseSuggest> suggests;

    private final List<Group> groups;

    private final String sourceType;

    private final List<SuggestResponse.FullSuggest> prefetchSuggests;

    private SuggestsContainer(String sourceType, List<SuggestResponse.BaseSuggest> suggests, List<Group> groups, List<SuggestResponse.FullSuggest> prefetchSuggests) {
        this.sourceType = sourceType;
        this.suggests = suggests;
        this.groups = groups;
        this.prefetchSuggests = prefetchSuggests;
    }

    /**
     * Gives an empty container with no groups and null prefetch suggests.
     */
    public static SuggestsContainer create(String type) {
        return new Builder(type).build();
    }

    public final boolean isEmpty() {
        return suggests.isEmpty();
    }

    public final SuggestResponse.BaseSuggest getSuggest(int position) {
        return suggests.get(position);
    }

    public final int getSuggestCount() {
        return suggests.size();
    }

    public final List<SuggestResponse.BaseSuggest> getSuggests() {
        return Collections.unmodifiableList(suggests);
    }

    /**
     * get all suggests by group's index
     */
    public final List<SuggestResponse.BaseSuggest> getGroupSuggests(int groupPos) {
        final Group group = groups.get(groupPos);

        final int pos;
        // The last group ends at the end of the list, and every other group ends where the next
        // one begins. With starts 0 and 2 and five suggests, group 1 covers indices 2 to 4.
        if (groupPos == groups.size() - 1) {
           pos = suggests.size();
        } else {
           pos = groups.get(groupPos + 1).startIndex;
        }

        // subList is a view of the live list, so a later insertSuggest invalidates lists returned
        // earlier.
        return suggests.subList(group.startIndex, pos);
    }

    public final List<SuggestResponse.FullSuggest> getPrefetchSuggests() {
        return prefetchSuggests != null ? Collections.unmodifiableList(prefetchSuggests) : null;
    }

    public final Group getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final String toString() {
        return "SuggestsContainer{" +
                "mSuggests=" + suggests +
                ", mGroups=" + groups +
                ", mSourceType='" + sourceType + '\'' +
                ", mPrefetch=" + prefetchSuggests +
                '}';
    }

    public final void insertSuggest(int position, SuggestResponse.BaseSuggest suggest) {
        suggests.add(position, suggest);

        if (groups.isEmpty()) {
            // When there are no groups yet, a default visible group with no title, starting at the
            // insert position, is created.
            groups.add(new Group(position));
        }

        for (Group group: groups) {
            // The test is strictly greater, so a group starting exactly at position keeps its
            // start and gains the new suggest. With starts 0 and 2, inserting at 2 puts the
            // suggest in the second group, while inserting at 1 puts it in the first and moves the
            // second to 3.
            if (group.startIndex > position) {
                group.startIndex++;
            }
        }
    }

    /**
     * Represents group of suggests. Suggests contains from the startIndex to the next group, or to the end of suggests.
     */
    public final static class Group {
        public final boolean visible;
        public String subtitle;
        public double weight;
        public String title;

        public int startIndex;

        private Group(int startIndex) {
            this(startIndex, null, null, 0, true);
        }

        private Group(int startIndex, String title, String subtitle, double weight, boolean visible) {
            this.startIndex = startIndex;
            this.title = title;
            this.subtitle = subtitle;
            this.weight = weight;
            this.visible = visible;
        }

        public static class GroupBuilder {
            private final Builder builder;
            private int startIndex;

            /** Whether the group title is visible. True by default. */
            public boolean visible;
            public double weight;
            public String title;
            public String subtitle;

            GroupBuilder(Builder param) {
                visible = true;
                weight = 0;
                builder = param;
                // The start is the suggest count at creation, so suggests added through this
                // builder follow on directly.
                startIndex = param.suggests.size();
            }

            public final GroupBuilder addSuggest(SuggestResponse.BaseSuggest suggest) {
                builder.suggests.add(suggest);
                return this;
            }

            public final GroupBuilder addSuggests(List<? extends SuggestResponse.BaseSuggest> suggests) {
                builder.suggests.addAll(suggests);
                return this;
            }

            public final Builder build() {
                builder.groups.add(new Group(startIndex, title, subtitle, weight, visible));
                // Clears the open-group slot so that Builder.build does not add this group a
                // second time.
                builder.groupBuilder = null;
                return builder;
            }
        }
    }

    public static class Builder {
        private final List<SuggestResponse.BaseSuggest> suggests;

        private List<Group> groups;

        private final String sourceType;
        private Group.GroupBuilder groupBuilder;

        /**
         * Passed to the container as it is; if left null, getPrefetchSuggests returns null.
         */
        public List<SuggestResponse.FullSuggest> prefetchSuggests;

        public Builder(String type) {
            sourceType = type;
            groups = new ArrayList<>(3);
            suggests = new ArrayList<>(15);
        }

        public final Group.GroupBuilder newGroup() {
            // Closes any open group first, so groups stay in order and do not overlap.
            if (groupBuilder != null) {
                groupBuilder.build();
            }

            groupBuilder = new Group.GroupBuilder(this);
            return groupBuilder;
        }

        public final SuggestsContainer build() {
            if (groupBuilder != null) {
                groupBuilder.build();
            }

            return new SuggestsContainer(sourceType, suggests, groups, prefetchSuggests);
        }
    }
}
