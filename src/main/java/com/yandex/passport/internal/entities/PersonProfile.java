/*
 * Immutable holder of the profile fields that implements the public PassportPersonProfile type.
 * The constructor assigns each field as given, without parsing the birthday string or checking the
 * gender or the names, and updatePersonProfile in AccountSyncer sends it to the backend.
 */
package com.yandex.passport.internal.entities;

import com.yandex.passport.api.PassportPersonProfile;

import java.util.List;

/**
 * The account owner's profile as the backend keeps it: the names, the birthday (yyyy-MM-dd), the
 * gender and the display names that the owner may choose from.
 */
public final class PersonProfile implements PassportPersonProfile {
    public final String displayName;
    public final String firstName;
    public final String lastName;
    public final String birthday;
    public final PassportGender gender;
    public final List<String> displayNames;

    public PersonProfile(String displayName, String firstName, String lastName, String birthday,
                         PassportGender gender, List<String> displayNames) {
        this.displayName = displayName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.gender = gender;
        // The list reference is stored as passed, so later changes the caller makes to that list
        // show through this field.
        this.displayNames = displayNames;
    }
}
