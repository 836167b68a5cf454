/*
 * Holds lists of allowed and blocked ids. The getters hand out fresh copies, or null when a list
 * is unset, so callers can't change the stored lists.
 */
package com.yandex.zenkit.config;

import java.util.ArrayList;
import java.util.List;

public class ZenUserInfo {

    private List<String> allowedIds;
    private List<String> blockedIds;

    public List<String> getAllowedIds() {
        return allowedIds == null ? null : new ArrayList<>(allowedIds);
    }

    public List<String> getBlockedIds() {
        return blockedIds == null ? null : new ArrayList<>(blockedIds);
    }

}
