/*
 * Holds an account linkage state (a status, two lists of integer ids and a set of Uid2 values) and
 * converts it to and from a semicolon-separated string. parse reads up to four parts in a fixed
 * order: status word, first ids, second ids, then Uid2 strings. serialize writes the same order
 * and drops trailing parts when they carry nothing. reset and removeScope change the held
 * collections in place, and they also change the status.
 */
package com.yandex.passport.internal;

import android.text.TextUtils;

import com.yandex.passport.internal.tracking.LinkageStatus;
import com.yandex.passport.internal.util.StringUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Статус связки аккаунтов
 */
public final class Linkage {

    /**
     * Each pattern splits on one character: the semicolon separates the top-level parts, and the
     * comma patterns separate items inside parts 1, 2 and 3.
     */
    private static final Pattern SEMICOLON_PATTERN = Pattern.compile(";");
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");
    private static final Pattern LIST_PATTERN = Pattern.compile(",");
    private static final Pattern SCOPE_PATTERN = Pattern.compile(",");

    public LinkageStatus status;

    /**
     * firstIds can be reassigned, while secondIds and scopes are final; reset still empties all
     * three in place.
     */
    public List<Integer> firstIds;

    public final List<Integer> secondIds;

    /**
     * Набор uid, сохраняемый четвёртой частью сериализованной строки
     */
    public final Set<Uid2> scopes;

    /**
     * Stores the given collections as is, without copying, so later reset or removeScope calls act
     * on the caller's objects too.
     */
    private Linkage(
            LinkageStatus status,
            List<Integer> firstIds,
            List<Integer> secondIds,
            Set<Uid2> scopes
    ) {
        this.status = status;
        this.firstIds = firstIds;
        this.secondIds = secondIds;
        this.scopes = scopes;
    }

    /**
     * Only firstIds comes from the caller; the second-id list and the scope set start as new empty
     * collections.
     */
    public static Linkage create(LinkageStatus status, List<Integer> firstIds) {
        return new Linkage(
                status,
                firstIds,
                new ArrayList<>(),
                new HashSet<>()
        );
    }

    /**
     * UNKNOWN status with three new empty collections; returned for null or empty input instead of
     * failing.
     */
    private static Linkage empty() {
        return new Linkage(
                LinkageStatus.UNKNOWN,
                new ArrayList<>(),
                new ArrayList<>(),
                new HashSet<>()
        );
    }

    /**
     * 0 - статус
     * 1 - занятый
     * 2 - использующий
     * 3 - скоупы
     */
    static Linkage parse(String serialized) {
        if (serialized == null || serialized.length() == 0) {
            return empty();
        }

        String[] parts = TextUtils.split(serialized, SEMICOLON_PATTERN);
        if (parts.length == 0) {
            return empty();
        }
        Set<Uid2> scopes = new HashSet<>();

        final LinkageStatus status;
        // The status word must match exactly; any other word, including an empty first part, maps
        // to UNKNOWN. These are the same words serialize writes.
        switch (parts[0]) {
            case "linked":
                status = LinkageStatus.LINKED;
                break;
            case "denied":
                status = LinkageStatus.DENIED;
                break;
            case "allowed":
                status = LinkageStatus.ALLOWED;
                break;
            default:
                status = LinkageStatus.UNKNOWN;
        }
        // parts[1] and parts[2] go to splitToIntegers with a comma pattern; when the string has
        // fewer parts, a new empty list is used, so "denied" alone yields two empty id lists.
        List<Integer> firstIds = parts.length >= 2 ? StringUtils2.splitToIntegers(parts[1], COMMA_PATTERN) : new ArrayList<>();
        List<Integer> secondIds = parts.length >= 3 ? StringUtils2.splitToIntegers(parts[2], LIST_PATTERN) : new ArrayList<>();
        // Entries for which Uid2.fromString returns null are skipped, so one malformed uid does
        // not fail the whole parse.
        if (parts.length >= 4) {
            String[] scopesAsStrings = TextUtils.split(parts[3], SCOPE_PATTERN);
            for (String s : scopesAsStrings) {
                Uid2 scope = Uid2.fromString(s);
                if (scope != null) {
                    scopes.add(scope);
                }
            }
        }
        return new Linkage(
                status,
                firstIds,
                secondIds,
                scopes
        );
    }

    // Сериализует связку в строку формата, который читает parse
    public final String serialize() {
        String status;
        if (this.status.equals(LinkageStatus.DENIED)) {
            status = "denied";
        } else if (this.status.equals(LinkageStatus.LINKED)) {
            status = "linked";
        } else if (this.status.equals(LinkageStatus.ALLOWED)) {
            status = "allowed";
        } else {
            // UNKNOWN writes an empty status, which parse maps back to UNKNOWN.
            status = "";
        }
        List<String> parts = new ArrayList<>();
        String busy = "";
        String using = "";
        String sdks = null;
        // busy and using stay empty strings when their lists are empty, so positional parts can
        // still be written as blanks.
        if (firstIds.size() > 0) {
            busy = TextUtils.join(",", firstIds);
        }
        if (secondIds.size() > 0) {
            using = TextUtils.join(",", secondIds);
        }
        String knownSdkList;
        if (scopes.size() > 0) {
            List<String> knownSdkListAsStrings = new ArrayList<>();
            for (Uid2 scope : this.scopes) {
                knownSdkListAsStrings.add(scope.toSerializedString());
            }
            knownSdkList = TextUtils.join(",", knownSdkListAsStrings);
            sdks = knownSdkList;
        }
        // Later fields force earlier ones to be written so positions stay fixed: LINKED with no
        // ids and one scope gives "linked;;;" plus the uid. Second ids alone give three parts.
        // Otherwise only the status is written, plus first ids if any. With an empty status, no
        // second ids and no scopes, nothing is written even if first ids exist.
        if (sdks != null) {
            parts.add(status);
            parts.add(busy);
            parts.add(using);
            parts.add(sdks);
        } else if (!using.isEmpty()) {
            parts.add(status);
            parts.add(busy);
            parts.add(using);
        } else if (!status.isEmpty()) {
            parts.add(status);
            if (!busy.isEmpty()) {
                parts.add(busy);
            }
        }
        // Example: ALLOWED with firstIds [1, 2] and nothing else gives "allowed;1,2", which parse
        // reads back to the same status and ids.
        String actualString = TextUtils.join(";", parts);
        return StringUtils2.nullIfEmpty(actualString);
    }

    /**
     * Resets to LINKED, not UNKNOWN, and clears all three collections in place.
     */
    public final void reset() {
        status = LinkageStatus.LINKED;
        scopes.clear();
        firstIds.clear();
        secondIds.clear();
    }

    /**
     * Removing the last scope switches the status to DENIED. The size check runs even if the scope
     * was absent, so calling this on an empty set also sets DENIED.
     */
    public final void removeScope(Uid2 scope) {
        scopes.remove(scope);
        if (scopes.size() == 0) {
            status = LinkageStatus.DENIED;
        }
    }

    /**
     * Calls equals on status, so a null status, possible only through create, throws
     * NullPointerException.
     */
    public final boolean isLinked() {
        return status.equals(LinkageStatus.LINKED);
    }
}
