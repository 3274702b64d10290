/*
 * Replaces Persian digits in a string with ASCII digits and copies every other character
 * unchanged. For example, "۱۲a" becomes "12a", and an empty string stays empty.
 */
package app.dialog

// Replaces Persian digits with ASCII digits.
fun String.toEnglishDigits(): String {
    val output = StringBuilder()
    val charactersToReplace = hashMapOf(
        '۰' to '0',
        '۱' to '1',
        '۲' to '2',
        '۳' to '3',
        '۴' to '4',
        '۵' to '5',
        '۶' to '6',
        '۷' to '7',
        '۸' to '8',
        '۹' to '9'
    )
    for (ch in toCharArray()) {
        if (charactersToReplace.containsKey(ch))
            output.append(charactersToReplace[ch])
        else
            output.append(ch)
    }
    return output.toString()
}
