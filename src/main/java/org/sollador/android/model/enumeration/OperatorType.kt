/*
 * Maps operator ids to display names; both lookups scan values() and return an empty string when
 * no id matches.
 */
package org.sollador.android.model.enumeration

enum class OperatorType(val id: String, val opName: String) {
    Null("-1", ""),
    None("0", ""),
    Mci("1", "همراه اول"),
    Mtn("3", "ایرانسل"),
    Taliya("4", "تالیا"),
    Rightel("5", "رایتل");

    /**
     * Returns the first constant with this id, so a duplicated id would yield the earlier entry's
     * name.
     */
    fun getValue(): String {
        OperatorType.values().forEach {
            if (it.id == id) {
                return it.opName
            }
        }
        return ""
    }

    companion object {
        fun getOperatorName(id: String): String {
            OperatorType.values().forEach {
                if (it.id == id) {
                    return it.opName
                }
            }
            return ""
        }
    }
}
