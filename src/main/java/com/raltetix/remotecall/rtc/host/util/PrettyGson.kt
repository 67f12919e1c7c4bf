/*
 * Wraps one Gson instance built at construction and reused by every toJson call. Its builder is
 * given an ObjectTypeSerializer alongside PrimaryObjectType and SecondaryObjectType. The
 * serializer turns an ObjectType into a JSON number taken from toInt(), or into JSON null when the
 * value is null.
 */
package com.raltetix.remotecall.rtc.host.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.raltetix.remotecall.rtc.host.data.type.ObjectType
import com.raltetix.remotecall.rtc.host.data.type.PrimaryObjectType
import com.raltetix.remotecall.rtc.host.data.type.SecondaryObjectType
import java.lang.reflect.Type

/**
 * Serializes the registered object types as their integer values.
 */
class PrettyGson {

    private class ObjectTypeSerializer : JsonSerializer<ObjectType> {
        override fun serialize(
            src: ObjectType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // A null source gives JsonNull.INSTANCE instead of a primitive; for example, an
            // ObjectType whose toInt() is 3 is written as the JSON number 3.
            return src?.let { JsonPrimitive(it.toInt()) } ?: JsonNull.INSTANCE
        }
    }

    private val gson: Gson = GsonBuilder()
        .d()
        .c(PrimaryObjectType::class.java, ObjectTypeSerializer())
        .c(SecondaryObjectType::class.java, ObjectTypeSerializer())
        .create()

    fun toJson(any: Any): String {
        return gson.toJson(any)
    }
}
