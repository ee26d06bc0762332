/*
 * Keys entries by theme and resource id; equality and hashing use both fields.
 */
package ui.cache

import android.content.res.Resources

data class ThemeKey(
    val theme: Resources.Theme,
    val resourceId: Int
) {
    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
