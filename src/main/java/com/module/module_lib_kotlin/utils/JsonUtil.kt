/*
 * Converts between JSON text and maps, beans or lists through Gson, and reads single fields with
 * org.json. Each method builds a fresh Gson for every call and turns any exception into a null
 * result, so a caller cannot tell bad input from a JSON null. The ByExpose variants write or fill
 * only fields marked with Gson's @Expose. The typed list parser passes the private
 * ParameterizedType below so that Gson knows the element class.
 */
package com.module.module_lib_kotlin.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object JsonUtil {

    fun parseMapToJson(map: Map<*, *>?): String? {
        return try {
            val gson = Gson()
            gson.toJson(map)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 将实体bean 转换成json字符串
     */
    fun <T> parseBeanToJson(bean: T): String? {
        return try {
            val gson = Gson()
            gson.toJson(bean)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 将实体bean 转换成json字符串
     */
    fun <T> parseBeanToJsonByExpose(bean: T): String? {
        return try {
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            gson.toJson(bean)
        } catch (e: Exception) {
            null
        }
    }


    fun <T> parseJsonToBean(json: String?, cls: Class<T>?): T? {
        return try {
            val gson = Gson()
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> parseJsonToBeanByExpose(json: String?, cls: Class<T>?): T? {
        return try {
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            null
        }
    }


    fun parseJsonToMap(json: String?): HashMap<String, Any>? {
        return try {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic map type at runtime. With Gson's
            // default adapters, untyped numbers come back as Double, so {"n":1} yields 1.0.
            val type = object : TypeToken<HashMap<String, Any>?>() {

            }.type
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun parseJsonToList(json: String?, type: Type?): List<*>? {
        return try {
            val gson = Gson()
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun <T> parseJsonToList(json: String?, typeclazz: Class<T>): List<T>? {
        return try {

            val gson = Gson()
            // A bare class would lose the element type. The synthetic List<typeclazz> type makes
            // Gson build each element as typeclazz rather than as a generic map.
            val type = ParameterizedTypeImpl(typeclazz)
            gson.fromJson(json, type)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null for empty json, and "" when key does not appear anywhere in the text. Otherwise
     * it returns the org.json value as a string. The text check is a plain substring test, so
     * {"x":"b"} with key "b" passes it, then getString throws and the result is null.
     */
    fun getFieldValue(json: String, key: String?): String? {
        return if (TextUtils.isEmpty(json)) {
            null
        } else if (!json.contains(key!!)) {
            ""
        } else {
            try {
                val jsonObject = JSONObject(json)
                jsonObject.getString(key)

            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * Describes List<clazz> to Gson. The owner type is null because List is a top-level interface.
     */
    private class ParameterizedTypeImpl(clazz: Class<*>) : ParameterizedType {

        private val clazz: Class<*>

        init {
            this.clazz = clazz
        }

        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf<Type>(clazz)
        }

        override fun getRawType(): Type {
            return List::class.java
        }

        override fun getOwnerType(): Type? {
            return null
        }
    }
}
