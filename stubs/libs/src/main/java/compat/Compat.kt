// Stand-in for the made-up "compat" package (resource compat helpers, not served): the members the merged classes call.
package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

object ColorLists { @JvmStatic fun get(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id) }

object ContextColors { @JvmStatic fun get(context: Context, id: Int): Int = ContextCompat.getColor(context, id) }
