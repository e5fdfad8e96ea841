/*
 * Immutable pair of a display name and a language code, set once in the constructor and read only
 * through the getters.
 */
package com.alretra.drone.alretraDrone.api.bean;

/** One language the app can be set to: its name as shown and its code ("default" follows the phone). */
public class LanguageBean {

    private final String name;
    private final String code;

    public LanguageBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() { return name; }
    public String getCode() { return code; }
}
