package ir.dorravo.analytics;

import ir.dorravo.Metrix;
import ir.dorravo.analytics.messaging.MessageChannel;
import ir.dorravo.analytics.messaging.RevenueCurrency;
import ir.dorravo.analytics.messaging.UserGender;
import ir.dorravo.internal.ExecutorsKt;

import java.util.Map;
import java.util.Objects;

/**
 * This class has methods to use Metrix Analytics API
 */
public class MetrixAnalytics {

    /**
     * Generate event with custom attributes
     *
     * @param name       Name of event.
     * @param attributes Optional attributes to identify the event.
     */
    public static void newEvent(String name, Map<String, Object> attributes) {
        // A null name throws NullPointerException on the caller's thread, before any task reaches
        // cpuExecutor. The same holds for every requireNonNull check in this class.
        Objects.requireNonNull(name);
        // attributes may be null; newEvent(name) passes null here.
        ExecutorsKt.cpuExecutor(new NewEventTask(name, attributes));
    }

    /**
     * Generate an event with report of any revenue associated with that event.
     *
     * @param name          Name of event.
     * @param revenue       Amount of revenue for this event.
     * @param revenueUnit   Currency unit. Possible values can be found in {@link RevenueCurrency}
     */
    public static void newRevenue(String name, double revenue, RevenueCurrency revenueUnit) {
        Objects.requireNonNull(name);
        Objects.requireNonNull(revenueUnit);
        // revenue is passed through unchecked, so zero, negative or NaN amounts are forwarded as
        // given.
        ExecutorsKt.cpuExecutor(new NewRevenueTask(name, revenue, revenueUnit));
    }

    /**
     * Generate an event by name only
     *
     * @param name Name of event
     */
    public static void newEvent(String name) {
        newEvent(name, null);
    }

    /**
     * Generate an event with report of any revenue associated with that event, in {@link RevenueCurrency#IRR}.
     *
     * @param name          Name of event.
     * @param revenue       Amount of revenue for this event.
     */
    public static void newRevenue(String name, double revenue) {
        // Without a currency, the amount is reported in RevenueCurrency.IRR.
        newRevenue(name, revenue, RevenueCurrency.IRR);
    }

    /**
     * Generate an event with custom attributes by name.
     *
     * @param name       Name of event
     * @param attributes Optional attributes to identify the event
     */
    public static void newEventByName(String name, Map<String, Object> attributes) {
        Objects.requireNonNull(name);
        // A separate task from newEvent. It is not an alias, even though the arguments match.
        ExecutorsKt.cpuExecutor(new NewEventByNameTask(name, attributes));
    }

    /**
     * Generate an event with revenue by name.
     *
     * @param name          Name of event
     * @param revenue       Amount of revenue for this event.
     * @param revenueUnit   Currency unit. Possible values can be found in {@link RevenueCurrency}
     */
    public static void newRevenueByName(String name, double revenue, RevenueCurrency revenueUnit) {
        Objects.requireNonNull(name);
        Objects.requireNonNull(revenueUnit);
        ExecutorsKt.cpuExecutor(new NewRevenueByNameTask(name, revenue, revenueUnit));
    }

    /**
     * Generate an event by name
     *
     * @param name Name of event
     */
    public static void newEventByName(String name) {
        newEventByName(name, null);
    }

    /**
     * Generate an event with revenue by name, in {@link RevenueCurrency#IRR}.
     *
     * @param name          Name of event
     * @param revenue       Amount of revenue for this event.
     */
    public static void newRevenueByName(String name, double revenue) {
        // Defaults to RevenueCurrency.IRR, like newRevenue(name, revenue).
        newRevenueByName(name, revenue, RevenueCurrency.IRR);
    }

    /**
     * Set a listener for session id changes.
     */
    public static void setSessionIdListener(SessionIdListener sessionIdListener) {
        Objects.requireNonNull(sessionIdListener);
        // The session listeners are registered through cpuExecutor. The user id listener below is
        // registered directly on Metrix instead.
        ExecutorsKt.cpuExecutor(new SessionIdListenerTask(sessionIdListener));
    }

    /**
     * Set a listener for session number changes.
     */
    public static void setSessionNumberListener(SessionNumberListener sessionNumberListener) {
        Objects.requireNonNull(sessionNumberListener);
        ExecutorsKt.cpuExecutor(new SessionNumberListenerTask(sessionNumberListener));
    }

    /**
     * Set a listener to track changes in the user id.
     */
    public static void setUserIdListener(UserIdListener userIdListener) {
        Objects.requireNonNull(userIdListener);
        // Registered on Metrix from the calling thread.
        Metrix.setUserIdListener(userIdListener::onUserIdReceived);
    }

    /**
     * Static methods to set user attributes.
     */
    public static class User {

        /**
         * Set user's first name
         * @param firstName First Name of user
         */
        //region user methods
        public static void setFirstName(String firstName) {
            Objects.requireNonNull(firstName);
            ExecutorsKt.cpuExecutor(new SetFirstNameTask(firstName));
        }

        /**
         * Set user's last name
         * @param lastName Last Name of user
         */
        public static void setLastName(String lastName) {
            Objects.requireNonNull(lastName);
            ExecutorsKt.cpuExecutor(new SetLastNameTask(lastName));
        }

        /**
         * Set user's phone number
         * @param phoneNumber phone number of user
         */
        public static void setPhoneNumber(String phoneNumber) {
            Objects.requireNonNull(phoneNumber);
            ExecutorsKt.cpuExecutor(new SetPhoneNumberTask(phoneNumber));
        }

        /**
         * Set user's mail address
         * @param email email address
         */
        public static void setEmail(String email) {
            Objects.requireNonNull(email);
            ExecutorsKt.cpuExecutor(new SetEmailTask(email));
        }

        /**
         * Set user's hashed email address
         * @param hashedEmail hashed email address
         */
        public static void setHashedEmail(String hashedEmail) {
            Objects.requireNonNull(hashedEmail);
            ExecutorsKt.cpuExecutor(new SetHashedEmailTask(hashedEmail));
        }

        /**
         * Set user's hashed phone number
         * @param hashedPhoneNumber hashed phone number
         */
        public static void setHashedPhoneNumber(String hashedPhoneNumber) {
            Objects.requireNonNull(hashedPhoneNumber);
            ExecutorsKt.cpuExecutor(new SetHashedPhoneNumberTask(hashedPhoneNumber));
        }

        /**
         * Set user's gender
         * @param gender enum value of {@link ir.dorravo.analytics.messaging.UserGender}
         */
        public static void setGender(UserGender gender) {
            Objects.requireNonNull(gender);
            ExecutorsKt.cpuExecutor(new SetGenderTask(gender));
        }

        /**
         * Set user's birthday date
         *
         * @param birthday date of birthday
         */
        public static void setBirthday(Long birthday) {
            // birthday is the only user attribute with no null check, so a null Long is handed to
            // the task as is.
            ExecutorsKt.cpuExecutor(new SetBirthdayTask(birthday));
        }

        /**
         * Set user's country
         *
         * @param country country name
         */
        public static void setCountry(String country) {
            Objects.requireNonNull(country);
            ExecutorsKt.cpuExecutor(new SetCountryTask(country));
        }

        /**
         * Set user's region
         *
         * @param region region name
         */
        public static void setRegion(String region) {
            Objects.requireNonNull(region);
            ExecutorsKt.cpuExecutor(new SetRegionTask(region));
        }

        /**
         * Set user's locality
         *
         * @param locality locality name
         */
        public static void setLocality(String locality) {
            Objects.requireNonNull(locality);
            ExecutorsKt.cpuExecutor(new SetLocalityTask(locality));
        }

        /**
         * Set user's city
         *
         * @param city city name
         */
        public static void setCity(String city) {
            Objects.requireNonNull(city);
            ExecutorsKt.cpuExecutor(new SetCityTask(city));
        }

        /**
         * Set your FCM token
         *
         * @param token FCM token
         */
        public static void setFcmToken(String token) {
            Objects.requireNonNull(token);
            ExecutorsKt.cpuExecutor(new SetFcmTokenTask(token));
        }

        /**
         * Set a custom attribute
         *
         * @param key the name of your attribute
         * @param value value of your attribute
         */
        public static void setCustomAttribute(String key, Object value) {
            Objects.requireNonNull(key);
            // Both key and value must be non-null, so there is no way to clear an attribute by
            // passing null.
            Objects.requireNonNull(value);
            ExecutorsKt.cpuExecutor(new SetCustomAttributeTask(key, value));
        }

        /**
         * Sets user custom id in Metrix and reports it to analytics.
         *
         * @param userCustomId custom id of user determined by developers.
         */
        @SuppressWarnings("all")
        public static void setUserCustomId(String userCustomId) {

            // Metrix is updated first, on the calling thread; the analytics report is queued after
            // the null check.
            Metrix.setUserCustomId(userCustomId);
            Objects.requireNonNull(userCustomId);
            ExecutorsKt.cpuExecutor(new SetUserCustomIdTask(userCustomId));
        }

        /**
         * Delete previously set user custom id and report an empty one to analytics.
         */
        @SuppressWarnings("all")
        public static void deleteUserCustomId() {
            Metrix.deleteUserCustomId();
            // Analytics receives deletion as an empty custom id, not as a separate delete event.
            ExecutorsKt.cpuExecutor(new SetUserCustomIdTask(""));
        }

        /**
         * Enable and disable are sent as separate tasks, each requiring a non-null channel.
         */
        public static void channelEnabled(MessageChannel channel) {
            Objects.requireNonNull(channel);
            ExecutorsKt.cpuExecutor(new ChannelEnabledTask(channel));
        }

        public static void channelDisabled(MessageChannel channel) {
            Objects.requireNonNull(channel);
            ExecutorsKt.cpuExecutor(new ChannelDisabledTask(channel));
        }
        //endregion user methods
    }
}
