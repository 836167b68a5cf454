/*
 * Immutable value holding a session number and an active flag, with equality, hashing and text
 * form covering both fields.
 */
package ru.yandex.yandexbus.inhouse.common.session;

public final class SessionInfo {
    private final boolean isActive;
    private final long sessionNumber;

    public SessionInfo(long sessionNumber, boolean isActive) {
        this.sessionNumber = sessionNumber;
        this.isActive = isActive;
    }

    public long getSessionNumber() { return sessionNumber; }

    /**
     * Keeps the number and forces the flag to false; for example, (7, true) becomes (7, false),
     * which is not equal to the original.
     */
    public static SessionInfo copyAsInactive(SessionInfo origin) {
        long originNumber = origin.sessionNumber;
        boolean asInactive = false;
        return new SessionInfo(originNumber, asInactive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionInfo) {
                // Both fields must match; the same number with a different flag is unequal.
                if (this.sessionNumber == ((SessionInfo) obj).sessionNumber) {
                    if (this.isActive == ((SessionInfo) obj).isActive) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.sessionNumber);
        // Mixes both fields; for active session 2, Long.hashCode(2) is 2, so the hash is 2*31+1 =
        // 63.
        return ((hash * 31) + (this.isActive ? 1 :0));
    }

    @Override
    public final String toString() {
        return "SessionInfo(sessionNumber=" + this.sessionNumber + ", isActive=" + this.isActive + ")";
    }
}
