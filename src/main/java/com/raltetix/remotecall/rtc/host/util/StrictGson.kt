/*
 * Has the same shape as PrettyGson, but its builder is given ObjectTypeSerializer for four types:
 * PrimaryObjectType, SecondaryObjectType, StrictObjectType and ExtendedObjectType. The serializer
 * writes an ObjectType as the JSON number from toInt(), or as JSON null when the value is null.
 * toJson passes its argument straight to the single Gson built when the class is constructed.
 */
package com.raltetix.remotecall.rtc.host.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.raltetix.remotecall.rtc.host.data.type.ExtendedObjectType
import com.raltetix.remotecall.rtc.host.data.type.ObjectType
import com.raltetix.remotecall.rtc.host.data.type.PrimaryObjectType
import com.raltetix.remotecall.rtc.host.data.type.SecondaryObjectType
import com.raltetix.remotecall.rtc.host.data.type.StrictObjectType
import java.lang.reflect.Type

/**
 * Serializes the registered object types as their integer values.
 */
class StrictGson {

    private class ObjectTypeSerializer : JsonSerializer<ObjectType> {
        override fun serialize(
            src: ObjectType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Uses the same mapping as the nested class in PrettyGson, so a change to how types
            // become numbers has to be made in both classes for their output to match.
            return src?.let { JsonPrimitive(it.toInt()) } ?: JsonNull.INSTANCE
        }
    }

    /**
     * Unlike PrettyGson's builder, this one has no d() call; the four serializer entries are its
     * only configuration.
     */
    private val gson: Gson = GsonBuilder()
        .c(PrimaryObjectType::class.java, ObjectTypeSerializer())
        .c(SecondaryObjectType::class.java, ObjectTypeSerializer())
        .c(StrictObjectType::class.java, ObjectTypeSerializer())
        .c(ExtendedObjectType::class.java, ObjectTypeSerializer())
        .create()

    fun toJson(any: Any): String {
        return gson.toJson(any)
    }
}
