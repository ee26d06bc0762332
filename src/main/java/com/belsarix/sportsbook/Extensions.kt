package com.belsarix.sportsbook

import android.content.Context

import java.text.NumberFormat
import java.util.Locale

fun presentableBalance(number: Double): String {
    val format = NumberFormat.getCurrencyInstance(Locale.US)
    format.setMaximumFractionDigits(2)
    format.setMinimumFractionDigits(2)
    return format.format(number)
}

fun presentableOdd(number: Double, context: Context): String {
    val prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    val usesDecimal = prefs.getBoolean("useDecimal", false)
    if(usesDecimal) {
        return  "%.2f".format(number)
    }
    // Odds of 1.0 or below have no American equivalent and show as zero
    var finalNumber: Double = 0.0;
    // Example: 2.5 gives floor(1.5 * 100) = +150, and exactly 2.0 gives +100.
    if(number >= 2) {
        finalNumber = kotlin.math.floor((number - 1) * 100)
    } else if(number > 1) {
        // Example: 1.5 gives floor(-100 / 0.5) = -200; floor rounds downward, so 1.3 gives
        // floor(-333.3) = -334.
        finalNumber = kotlin.math.floor(-100 / (number - 1));
    }
    // Zero, including the fallback for odds at or below 1.0, gets a plus sign and shows as +0.
    return if(finalNumber >= 0)  { "+" + "%.0f".format(finalNumber) } else { "%.0f".format(finalNumber) }
}

/**
 * JvmName stops this from clashing on the JVM with the top-level presentableBalance, which
 * compiles to the same static signature.
 */
@JvmName("doublePresentableBalance") fun Double.presentableBalance(): String = presentableBalance(this)

@JvmName("doublePresentableOdd") fun Double.presentableOdd(context: Context): String = presentableOdd(this, context)

fun  String.presentableBalance() : String {
    val format = NumberFormat.getCurrencyInstance(Locale.US)
    format.setMaximumFractionDigits(2)
    format.setMinimumFractionDigits(2)
    return format.format(this.toDouble())
}

fun  String.presentableOdd(context: Context) : String {
    if(this == "") { return  "" }
    val prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    val usesDecimal = prefs.getBoolean("useDecimal", false)
    if(usesDecimal) {
        return  "%.2f".format(this.toDouble())
    }
    // Odds of 1.0 or below have no American equivalent and show as zero
    var finalNumber: Double = 0.0
    if(this.toDouble() >= 2.0) {
        finalNumber = kotlin.math.floor((this.toDouble() - 1) * 100)
    } else if(this.toDouble() > 1.0) {
        finalNumber = kotlin.math.floor(-100 / (this.toDouble() - 1));
    }
    return if(finalNumber >= 0)  { "+" + "%.0f".format(finalNumber) } else { "%.0f".format(finalNumber) }
}
