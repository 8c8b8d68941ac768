package com.evnerex.pdsi.ltconline.util

import java.text.NumberFormat
import java.util.Locale

object StringUtil {
    fun Rp(nominal: Int): String {
        // Example: 1234567 formats as "$1,234,567.00", the separators are swapped to
        // "$1.234.567,00", and splitting on the comma keeps "$1.234.567", which becomes "Rp
        // 1.234.567". A negative amount keeps only its digits and dots after "Rp -".
        val result =
                NumberFormat
                        .getCurrencyInstance(Locale.US)
                        .format(nominal.toDouble())
                        .replace(",", "#")
                        .replace(".", ",")
                        .replace("#", ".")
                        .split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()


        return if (nominal < 0) "Rp -" + result[0].replace(Regex("[^0-9.]"), "")
        else result[0].replace("$", "Rp ")
    }
}
