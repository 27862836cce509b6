package unnamed

import com.google.gson.annotations.SerializedName as GsonSerializedName

// The names under which the model classes mark their JSON field names; each is Gson's annotation.
typealias i55 = GsonSerializedName
typealias JsonName = GsonSerializedName
typealias JsonKey = GsonSerializedName
typealias SerializedName = GsonSerializedName
typealias JsonField = GsonSerializedName
typealias JsonFieldName = GsonSerializedName
