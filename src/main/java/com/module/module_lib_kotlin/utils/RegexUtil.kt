/*
 * Checks strings against fixed formats: phone numbers, Chinese-only text and names, digit runs, a
 * ##-delimited token, email addresses and ID card numbers. Each method compiles its pattern on
 * every call and shares no state with the others. The nullable-input checks return false at once
 * for null or empty input, and isIDNumber adds a weighted checksum pass for 18-character numbers.
 */
package com.module.module_lib_kotlin.utils

import java.util.regex.Pattern

object RegexUtil {

    /**
     * 验证码手机号
     */
    fun isPhoneNum(phone: String): Boolean = Pattern
            .compile("^(1)\\d{10}$").matcher(phone).matches()


    /**
     * 正则表达式（只能是中文）
     */
    fun isAllChinese(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        // The range is the CJK unified ideographs block. Because "*" also matches an empty string,
        // the empty check above has to reject that case first.
        val telRegex = "^[\u4e00-\u9fa5]*$";
        return Pattern.compile(telRegex).matcher(str).matches()
    }


    /**
     * 正则表达式（中文名字）
     */
    fun isChineseName(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        // Accepts two to four such characters, so a two-character name passes while a single
        // character or any Latin letter fails.
        val telRegex = "^[\u4e00-\u9fa5]{2,4}$";
        return Pattern.compile(telRegex).matcher(str).matches()
    }

    /**
     * 正则表达式（昵称）
     */
    fun isNickName(nickName: String): Boolean {
        if (nickName.isEmpty())
            return false
        if (nickName.length < 4 || nickName.length > 14)
            return false
        return true
    }


    /**
     * 正则表达式（是否数字）
     */
    fun isNumeric(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        val telRegex = "^[0-9]*$";
        return Pattern.compile(telRegex).matcher(str).matches()
    }

    /**
     * 正则表达式（是否数字）
     */
    fun is18Numeric(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        val telRegex = "^[0-9]{18,24}$";
        return Pattern.compile(telRegex).matcher(str).matches()
    }

    /**
     * 正则表达式（dkl）
     */
    fun dklRegex(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        val telRegex = "##[a-zA-Z0-9]{10,12}##"
        // find() succeeds when the token occurs anywhere in the string, e.g.
        // "abc##A1b2C3d4e5##xyz" matches with a 10-character body between the markers.
        return Pattern.compile(telRegex).matcher(str).find()
    }

    /**
     * 验证码邮箱
     */
    fun isEmail(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        val telRegex =
                "^[a-zA-Z0-9][\\w.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]\$";
        return Pattern.compile(telRegex).matcher(str).matches()
    }

    /**
     * 校验身份证号码（15位或18位，18位时还校验最后一位）
     */
    fun isIDNumber(s: String?): Boolean {
        if (s == null || "" == s) {
            return false
        }
        // 匹配身份证号
        val regular = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"
        // The first alternative is the 18-character form with an 18xx/19xx/20xx year and a final
        // digit or X. The second is the 15-digit form with a two-digit year and no check
        // character. Only an 18-character match goes on to the checksum.
        var regextest = Regex(regular).matches(s)
        if (regextest && s.length == 18) {
            // 判断第18位校验值
            try {
                val idCardWi = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)// 将前17位加权因子保存在数组里
                val idCardY = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")// 这是除以11后，可能产生的11位余数、验证码，也保存成数组

                var idCardWiSum = 0 // 用来保存前17位各自乖以加权因子后的总和

                val idCard17 = s.substring(0, 17)

                val idCard18 = s.substring(17, 18)

                val idCardStr = idCard17.toCharArray()

                for (i in idCardStr.indices) {
                    idCardWiSum += Integer.parseInt(idCardStr[i].toString()) * idCardWi[i]
                }

                // The remainder 0..10 indexes idCardY. For example, a weighted sum of 100 gives
                // 100 % 11 = 1, so the last character must be "0".
                val idCardMod = idCardWiSum % 11// 计算出校验码所在数组的位置

                val idCardLast = idCardY[idCardMod]// 得到最后一位身份证号码

                // Both sides are upper-cased, so a lowercase x is accepted as X.
                if (idCardLast.uppercase() == idCard18.uppercase()) {
                    return true
                } else {
                    println("身份证最后一位:" + idCard18.uppercase() + "错误,正确的应该是:" + idCardY[idCardMod].uppercase())
                    regextest = false
                }

            } catch (e: Exception) {
                e.printStackTrace()
                println("异常:$s")
                regextest = false
            }

        }
        // For a 15-digit number this is just the regex result.
        return regextest
    }

}
