package ir.dorravo.analytics

import ir.dorravo.Metrix
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender

/**
 * Stand-ins for the attribution SDK's analytics tasks (ir.dorravo, not served): each one records
 * in Metrix what it was given, under its own name.
 */
open class RecordedTask(private val name: String, private vararg val values: Any?) : Runnable {
    override fun run() = Metrix.record(name, *values)
}

class NewEventTask(name: String, attributes: Map<String, Any>?) : RecordedTask("newEvent", name, attributes)
class NewEventByNameTask(name: String, attributes: Map<String, Any>?) : RecordedTask("newEventByName", name, attributes)
class NewRevenueTask(name: String, revenue: Double, unit: RevenueCurrency) : RecordedTask("newRevenue", name, revenue, unit)
class NewRevenueByNameTask(name: String, revenue: Double, unit: RevenueCurrency) : RecordedTask("newRevenueByName", name, revenue, unit)
class SessionIdListenerTask(listener: SessionIdListener) : RecordedTask("sessionIdListener", listener)
class SessionNumberListenerTask(listener: SessionNumberListener) : RecordedTask("sessionNumberListener", listener)
class SetFirstNameTask(value: String) : RecordedTask("firstName", value)
class SetLastNameTask(value: String) : RecordedTask("lastName", value)
class SetPhoneNumberTask(value: String) : RecordedTask("phoneNumber", value)
class SetEmailTask(value: String) : RecordedTask("email", value)
class SetHashedEmailTask(value: String) : RecordedTask("hashedEmail", value)
class SetHashedPhoneNumberTask(value: String) : RecordedTask("hashedPhoneNumber", value)
class SetGenderTask(value: UserGender) : RecordedTask("gender", value)
class SetBirthdayTask(value: Long?) : RecordedTask("birthday", value)
class SetCountryTask(value: String) : RecordedTask("country", value)
class SetRegionTask(value: String) : RecordedTask("region", value)
class SetLocalityTask(value: String) : RecordedTask("locality", value)
class SetCityTask(value: String) : RecordedTask("city", value)
class SetFcmTokenTask(value: String) : RecordedTask("fcmToken", value)
class SetCustomAttributeTask(key: String, value: Any) : RecordedTask("customAttribute", key, value)
class SetUserCustomIdTask(value: String) : RecordedTask("userCustomId", value)
class ChannelEnabledTask(channel: MessageChannel) : RecordedTask("channelEnabled", channel)
class ChannelDisabledTask(channel: MessageChannel) : RecordedTask("channelDisabled", channel)
