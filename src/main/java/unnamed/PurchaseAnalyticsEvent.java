/*
 * Builds an insertion-ordered property map from the event's optional fields plus fixed store and
 * device_type entries. When the static Firebase analytics instance exists, the map is logged as a
 * Firebase event bundle; when a RudderStack client exists, it is tracked there too. invoke
 * rebuilds the map from the final fields on each call and returns Unit so that it can run as a
 * thunk.
 */
package unnamed;

import kotlin.Unit;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.elrira.ghabzino.helper.AnalyticsHelper;

import com.rudderstack.android.sdk.core.RudderClient;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Sends one event to Firebase Analytics and to the RudderStack client. Null fields are left
 * out of the properties.
 */
public final class PurchaseAnalyticsEvent implements Thunk {

    public final String eventName;
    public final String product;
    public final String screenName;
    public final String referer;
    public final String message;
    public final String gatewayType;
    public final Boolean isSettlement;
    public final Integer quantity;
    public final Long amount;
    public final Long commission;
    public final Map extras;
    public final String[] eventItems;
    public final Long inquiryId;
    public final String errorCode;

    public PurchaseAnalyticsEvent(

            final String eventName,
            final String product,
            final String referer,
            final String message,
            final Long amount,
            final Long commission,
            final Integer quantity,
            final String[] eventItems,
            final String screenName,
            final String gatewayType,
            final Boolean isSettlement,
            final String errorCode,
            final Map extras,
            final Long inquiryId

    ) {
        this.eventName = eventName;
        this.product = product;
        this.screenName = screenName;
        this.referer = referer;
        this.message = message;
        this.amount = amount;
        this.quantity = quantity;
        this.commission = commission;
        this.eventItems = eventItems;
        this.gatewayType = gatewayType;
        this.isSettlement = isSettlement;
        this.errorCode = errorCode;
        this.extras = extras;
        this.inquiryId = inquiryId;
    }

    @Override
    public final Object invoke() {
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        // The same processed name is used for both Firebase and RudderStack; the argument order is
        // limit first, then text.
        String event = StringUtils.truncate(40, eventName);

        // LinkedHashMap keeps the put order below; a later put with an existing key replaces its
        // value but keeps its original position.
        final Map<String, Object> map = new LinkedHashMap<>();
        {
            final String product = this.product;
            if (product != null) {
                map.put("product", product);
            }
        }

        {
            final Boolean isSettlement = this.isSettlement;
            if (isSettlement != null) {
                // The flag is sent as the text "true" or "false" rather than as a Boolean.
                map.put("isSettlement", String.valueOf(isSettlement));
            }
        }

        {
            final String referer = this.referer;
            if (referer != null) {
                map.put("referer", referer);
            }
        }

        {
            final String message = this.message;
            if (message != null) {
                map.put("message", StringUtils.truncate(98, message));
            }
        }

        {
            final String errorCode = this.errorCode;
            if (errorCode != null) {
                map.put("error_code", errorCode);
            }
        }

        {
            final String[] eventItems = this.eventItems;
            if (eventItems != null) {
                // Items are joined with commas, so {"a", "b"} becomes "a,b".
                map.put("event_items", String.join(",", eventItems));
            }
        }
        {
            final String screen_name = this.screenName;
            if (screen_name != null) {
                map.put("screen_name", screen_name);
            }
        }
        {
            final String gateway_type = this.gatewayType;
            if (gateway_type != null) {
                map.put("gateway_type", gateway_type);
            }
        }

        {
            final Number quantity = this.quantity;
            if (quantity != null) {
                // The quantity is sent as decimal text; for example, 3 becomes "3".
                map.put("quantity", String.valueOf(quantity.intValue()));
            }
        }
        {
            final Number pay_commission = this.commission;
            if (pay_commission != null) {
                long longValue = pay_commission.longValue();
                // The same long value is stored under two keys, pay_commission and commission.
                map.put("pay_commission", longValue);
                map.put("commission", longValue);
            }
        }

        {
            final Number amount = this.amount;
            if (amount != null) {
                map.put("amount", amount.longValue());
            }
        }
        {
            // The store entry is set on every event, whatever the fields hold.
            map.put("store", "myket");
        }

        {
            final Map extras = this.extras;
            if (extras != null) {
                // Extras are merged after the fields above, so an extras key such as "store"
                // overwrites that earlier entry, while inquiry_id and device_type, which are put
                // later, override extras.
                map.putAll(extras);
            }
        }


        {
            final Number inquiry_id = this.inquiryId;
            if (inquiry_id != null) {
                map.put("inquiry_id", inquiry_id.longValue());
            }
        }

        {
            map.put("device_type", "android");
        }

        Map<String, Object> eventProperties = map;

        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.analytics;
        // Firebase is skipped while AnalyticsHelper.analytics is null; RudderStack below is
        // checked on its own.
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            Iterator<Map.Entry<String, Object>> iterator = eventProperties.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Map.Entry entry = iterator.next();
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                // Strings and Booleans become bundle strings, Longs and Integers become longs
                // (Integer 5 becomes 5L), and Doubles and Floats become doubles. Any other
                // non-null value is stored via toString, and a null value, which can only come
                // from extras, is left out.
                if (value instanceof String) {
                    bundle.putString(str, (String) entry.getValue());
                } else if (value instanceof Long) {
                    bundle.putLong(str, ((Number) entry.getValue()).longValue());
                } else if (value instanceof Integer) {
                    bundle.putLong(str, ((Number) entry.getValue()).intValue());
                } else if (value instanceof Double) {
                    bundle.putDouble(str, ((Number) entry.getValue()).doubleValue());
                } else if (value instanceof Float) {
                    bundle.putDouble(str, ((Number) entry.getValue()).floatValue());
                } else if (value instanceof Boolean) {
                    bundle.putString(str, String.valueOf(((Boolean) entry.getValue()).booleanValue()));
                } else if (value != null) {
                    bundle.putString(str, value.toString());
                }
            }
            firebaseAnalytics.logEvent(event, bundle);
        }
        // The RudderStack client exists only once it is set up; without it only Firebase gets the
        // event.
        RudderClient rudderClient = RudderClient.getInstance();
        if (rudderClient != null) {
            // RudderStack gets the same map with its original value types, so amount stays a Long
            // here, unlike in the bundle.
            rudderClient.track(event, eventProperties);
        }

        try {
            Iterator<Map.Entry<String, Object>> iterator3 = eventProperties.entrySet().iterator();
            while (true) {
                if (!iterator3.hasNext()) {
                    break;
                }
                Map.Entry entry2 = iterator3.next();
                String key = (String) entry2.getKey();
                Objects.toString(entry2.getValue());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unit is returned whether or not either sink was available.
        return Unit.INSTANCE;
    }
}
