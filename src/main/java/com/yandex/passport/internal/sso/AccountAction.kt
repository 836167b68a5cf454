/*
 * Holds the last add or delete action recorded for an account uid, with a timestamp and a local
 * timestamp. The factory parses raw values into it and returns null for any invalid input. Value
 * equality covers all four fields.
 */
package com.yandex.passport.internal.sso

import com.yandex.passport.internal.Uid2

class AccountAction(val uid: Uid2, val timestamp: Int, val lastAction: ActionType, val localTimestamp: Long) {
    enum class ActionType {
        ADD, DELETE
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        // hashCode combines the same four fields that equals compares, so equal actions always
        // hash equally.
        result = 31 * result + timestamp
        result = 31 * result + lastAction.hashCode()
        // XORs the high and low 32 bits of the Long so that both halves affect the Int hash.
        result = 31 * result + (localTimestamp xor localTimestamp.ushr(32)).toInt()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountAction) return false

        if (uid != other.uid) return false
        if (timestamp != other.timestamp) return false
        if (lastAction != other.lastAction) return false
        if (localTimestamp != other.localTimestamp) return false

        return true
    }

    override fun toString(): String {
        return "AccountAction(uid=$uid, timestamp=$timestamp, lastAction=$lastAction, localTimestamp=$localTimestamp)"
    }

    companion object AccountActionFactory {
        @JvmStatic
        fun create(
                uidCandidate: String?, timestampCandidate: Int, actionCandidate: String?,
                localTimestampCandidate: Long
        ): AccountAction? {
            // Rejects missing values and negative timestamps. Zero is accepted, and localTimestamp
            // is not checked.
            if (uidCandidate == null ||
                actionCandidate == null ||
                timestampCandidate < 0
            ) {
                return null
            }
            // Returns null when Uid2.fromString cannot parse the string.
            val uid = Uid2.fromString(uidCandidate)
            if (uid == null) {
                return null
            }

            val action: ActionType
            try {
                // valueOf matches names exactly and case-sensitively: "ADD" and "DELETE" parse,
                // but "add" throws and gives null.
                action = ActionType.valueOf(actionCandidate)
            } catch (ignore: IllegalArgumentException) {
                return null
            }

            return AccountAction(uid, timestampCandidate, action, localTimestampCandidate)
        }
    }
}
