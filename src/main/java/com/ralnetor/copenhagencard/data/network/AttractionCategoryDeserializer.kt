/*
 * Gson deserializer that reads a JSON array of integer ids, drops those removed by
 * filterOutSuccessCodes and maps the rest to AttractionCategory values in array order.
 */
package com.ralnetor.copenhagencard.data.network

import app.api.filterOutSuccessCodes
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ralnetor.copenhagencard.domain.model.AttractionCategory
import java.lang.reflect.Type

class AttractionCategoryDeserializer: JsonDeserializer<List<AttractionCategory>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): List<AttractionCategory> {
        // A null element throws; a non-array value or a non-integer element fails inside Gson's
        // asJsonArray or asInt.
        return json?.let { deserializedObject ->
            val categories = deserializedObject.asJsonArray.map {
                it.asInt
            }
            val categoriesWithoutSuccessCode = categories.filterOutSuccessCodes()
            if (categoriesWithoutSuccessCode.isEmpty()) listOf() else categoriesWithoutSuccessCode.map {
                // An id with no matching enum entry, for example 5, makes first throw
                // NoSuchElementException, which fails the whole list.
                AttractionCategory.values().first { category ->
                    category.id == it
                }
            }
        } ?: throw IllegalArgumentException("Received null attraction category.")
    }
}
