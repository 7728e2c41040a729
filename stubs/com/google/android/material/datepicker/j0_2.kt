// Stand-in for Material's UtcDates (obfuscated): calendars in UTC.
package com.google.android.material.datepicker

import java.util.Calendar
import java.util.TimeZone

object j0_2 {

    /** Today at 00:00 UTC. */
    @JvmStatic
    fun e(): Calendar {
        val today = f(null)
        today.timeInMillis = System.currentTimeMillis()
        val day = f(null)
        day.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        return day
    }

    /** A UTC calendar at the instant of raw, or cleared when raw is null. */
    @JvmStatic
    fun f(raw: Calendar?): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        if (raw == null) {
            calendar.clear()
        } else {
            calendar.timeInMillis = raw.timeInMillis
        }
        return calendar
    }
}
