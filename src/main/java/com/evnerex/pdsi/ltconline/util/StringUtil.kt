package com.evnerex.pdsi.ltconline.util

import java.text.NumberFormat
import java.util.Locale

object StringUtil {
    fun Rp(nominal: Int): String {
        // Example: 1234567 formats as "$1,234,567.00", the separators are swapped to
        // "$1.234.567,00", and splitting on the comma keeps "$1.234.567", which becomes "Rp
        // 1.234.567".
        val result =
                NumberFormat
                        .getCurrencyInstance(Locale.US)
                        .format(nominal.toDouble())
                        .replace(",", "#")
                        .replace(".", ",")
                        .replace("#", ".")
                        .split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()


        return if (nominal < 0) result[0].replace("$", "Rp 0")
        else result[0].replace("$", "Rp ")
    }
}
