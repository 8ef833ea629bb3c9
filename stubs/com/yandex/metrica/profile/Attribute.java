// Stand-in for AppMetrica's profile attributes (see ../YandexMetrica.java): custom strings only.
package com.yandex.metrica.profile;

public final class Attribute {
    private Attribute() {}

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static final class StringAttribute {
        private final String key;

        StringAttribute(String key) {
            this.key = key;
        }

        /**
         * AppMetrica's StringAttribute also has withValueIfUndefined and withValueReset; only
         * withValue is here.
         */
        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value);
        }
    }
}
