/*
 * Wraps Android SharedPreferences as a key-value store. init must store a Context first. After
 * that, put, get, remove, clear, contains and getAll each open the named preferences file in
 * private mode, defaulting to mbh_data. Writes pick the typed editor method from the runtime type
 * of the value: UserInfoBean is serialized to JSON by Gson, and any other unlisted type is stored
 * as its toString text. Reads pick the typed getter from the runtime type of the default value, so
 * the default also fixes what comes back. Every write is finished by
 * SharedPreferencesCompat.apply.
 */
package com.module.module_lib_kotlin.http

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 *  SharedPreferences管理类
 *  存储与获取数据
 */
object SpUtil {
    /** 保存在手机里面的文件名  */
    const val FILE_NAME = "mbh_data"

    /**
     * Keys for the login token and the JSON form of the user record, both kept in the default
     * file.
     */
    const val SP_TOKEN = "sp_token"
    const val SP_USER_DATA = "sp_user_data"
    
    // 是否第一次登录
    const val SP_FIRST_LOGIN = "firstLogin"
    // 是否同意协议
    const val SP_AGREEMENT = "sp_agreement"
    // 协议 存储文件
    const val AGREEMENT_NAME = "agreement_data"

    // 网络状态
    const val NETWORK_STATE = "network_state"
    
    // 是否同意协议
    const val MOB_PRIVACY="mob_privacy"

    /**
     * Stays null until init runs. Every method except get dereferences it with !!, so they throw
     * NullPointerException if called before init.
     */
    @SuppressLint("StaticFieldLeak")
    private var mContext: Context? = null

    /**
     * 初始化SharedPreferences管理类
     */
    @JvmStatic
    fun init(context: Context) {
        mContext = context
    }

    /**
     * 存储token
     *
     * @param token
     */
    fun putToken(token: String?) {
        // A null token is stored as an empty string, which UserDataUtil.isInvalidToken treats the
        // same as no token.
        put(SP_TOKEN, token ?: "")
    }


    /**
     * 存储用户信息
     *
     * @param userBean
     */
    fun putUserData(userBean: UserInfoBean?) {
        // A null user is stored as an empty string, which the UserInfoBean branch of get then
        // returns as null.
        put(SP_USER_DATA, userBean ?: "")
    }

    /**
     * 存储
     *
     * @param key
     * @param `object`
     */
    fun put(key: String, `object`: Any) {
        put(FILE_NAME, key, `object`)
    }

    /**
     * 存储
     *
     * @param spName
     * @param key
     * @param object
     */
    fun put(spName: String, key: String, `object`: Any) {
        val sharedPreferences = mContext!!.getSharedPreferences(
            spName, Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        // An unlisted type falls through to the last branch. A Double 1.5, for example, is stored
        // as the String "1.5" and must be read back with a String default.
        if (`object` is String) {
            editor.putString(key, `object`)
        } else if (`object` is Int) {
            editor.putInt(key, `object`)
        } else if (`object` is Boolean) {
            editor.putBoolean(key, `object`)
        } else if (`object` is Float) {
            editor.putFloat(key, `object`)
        } else if (`object` is Long) {
            editor.putLong(key, `object`)
        } else if (`object` is UserInfoBean) {
            // Gson turns the bean into a JSON string so it fits in a String entry.
            editor.putString(key, Gson().toJson(`object`))
        } else {
            editor.putString(key, `object`.toString())
        }
        SharedPreferencesCompat.apply(editor)
    }

    /**
     * 得到保存数据的方法
     *
     * @param key
     * @param defaultObject
     * @return
     */
    operator fun get(key: String, defaultObject: Any?): Any? {
        return get(FILE_NAME, key, defaultObject)
    }

    /**
     * 得到保存数据的方法
     *
     * @param spName
     * @param key
     * @param defaultObject
     * @return
     */
    operator fun get(spName: String, key: String, defaultObject: Any?): Any? {
        // Uses a safe call instead of !!, so a read before init returns null rather than throwing.
        val sharedPreferences = mContext?.getSharedPreferences(
            spName, Context.MODE_PRIVATE
        )
        // The type of the default picks the getter, so a default of 0 reads an Int. A null default
        // or an unlisted type returns null.
        return when (defaultObject) {
            is String -> {
                return sharedPreferences?.getString(key, defaultObject)
            }

            is Int -> {
                return sharedPreferences?.getInt(key, defaultObject)
            }

            is Boolean -> {
                return sharedPreferences?.getBoolean(key, defaultObject)
            }

            is Float -> {
                return sharedPreferences?.getFloat(key, defaultObject)
            }

            is Long -> {
                return sharedPreferences?.getLong(key, defaultObject)
            }

            is UserInfoBean -> {
                // The UserInfoBean default only selects this branch and its fields are never
                // returned. A missing or empty entry yields null.
                val json = sharedPreferences?.getString(key, "")
                if (TextUtils.isEmpty(json)) {
                    return null
                }
                // Rebuilds the bean from the JSON text written by put.
                Gson().fromJson(
                    json,
                    UserInfoBean::class.java
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param key
     */
    fun remove(key: String) {
        remove(FILE_NAME, key)
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param spName
     * @param key
     */
    fun remove(spName: String, key: String) {
        val sharedPreferences = mContext!!.getSharedPreferences(
            spName, Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.remove(key)
        SharedPreferencesCompat.apply(editor)
    }

    /**
     * 清除所有数据
     */
    @JvmOverloads
    fun clear(spName: String = FILE_NAME) {
        val sharedPreferences = mContext!!.getSharedPreferences(
            spName, Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        // Removes every key of this one file only; other files, such as agreement_data, are
        // untouched.
        editor.clear()
        SharedPreferencesCompat.apply(editor)
    }

    /**
     * 查询某个key是否存在
     *
     * @param key
     * @return
     */
    operator fun contains(key: String): Boolean {
        return contains(FILE_NAME, key)
    }

    /**
     * 查询某个key是否存在
     *
     * @param spName
     * @param key
     * @return
     */
    fun contains(spName: String, key: String): Boolean {
        val sharedPreferences = mContext!!.getSharedPreferences(
            spName, Context.MODE_PRIVATE
        )
        return sharedPreferences.contains(key)
    }

    /**
     * 返回所有的键值对
     *
     * @param
     * @return
     */
    val all: Map<String, *>
        get() = getAll(FILE_NAME)

    /**
     * 返回所有的键值对
     *
     * @param spName
     * @return
     */
    fun getAll(spName: String): Map<String, *> {
        val sharedPreferences = mContext!!.getSharedPreferences(
            spName, Context.MODE_PRIVATE
        )
        // Values keep their stored types, so a UserInfoBean entry appears here as its JSON string.
        return sharedPreferences.all
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private object SharedPreferencesCompat {
        /**
         * Looked up once, when the object is first used, so the reflection runs only a single
         * time.
         */
        private val sApplyMethod = findApplyMethod()

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        private fun findApplyMethod(): Method? {
            try {
                val clz: Class<SharedPreferences.Editor> = SharedPreferences.Editor::class.java
                // If Editor has no public apply, getMethod throws NoSuchMethodException, which is
                // swallowed and leaves the result null.
                return clz.getMethod("apply")
            } catch (e: NoSuchMethodException) {
            }
            return null
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        fun apply(editor: SharedPreferences.Editor) {
            // apply writes to disk in the background. When the method was not found, or invoking
            // it throws one of the three caught exceptions, control reaches commit, which writes
            // synchronously.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor)
                    return
                }
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
            editor.commit()
        }
    }

}
