/*
 * Defines measurement units and maps each one to Android string resources for display. getLabel
 * gives a short text form. getSymbolId gives a symbol resource for every unit except UNKNOWN.
 * getNameId gives a spelled-out name for time and length units and falls back to the symbol for
 * the rest. getPluralNameId works the same way, but through getNameId. The chain is plural, then
 * name, then symbol, then R.string.empty.
 */
package com.selranex.walia.data.enums;

import com.selranex.walia.R;

public enum UnitId {
    UNKNOWN(""),
    C("C"),
    F("F"),
    DAY("d"),
    HOUR("h"),
    MIN("min"),
    SEC("sec"),
    M_SEC("msec"),
    PERCENT("%"),
    KM("km"),
    M("m"),
    CM("cm"),
    MM("mm"),
    MILES("mi"),
    FEET("ft"),
    INCHES("in"),
    W("W"),
    KW("kW"),
    BTU_H("Btu/h"),
    BTU_S("Btu/s"),
    A("A"),
    V("V");

    /**
     * Short text such as "C", "Btu/h" or "%". UNKNOWN holds the empty string.
     */
    private final String label;

    UnitId(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Only time and length units get a dedicated name here. Every other case keeps the
     * R.string.empty starting value, and the return expression then calls getSymbolId as a
     * fallback. For example, DAY returns R.string.unit_day directly. C stays empty in the switch,
     * and getSymbolId gives R.string.celsius_symbol, which is returned. UNKNOWN has no symbol
     * either, so it returns R.string.empty.
     */
    public final int getNameId() {
        // Doubles as the "no name found" marker for the fallback check below. This relies on
        // R.string.empty being distinct from every real name id.
        int resId = R.string.empty;
        switch (this) {
            case DAY:
                resId = R.string.unit_day;
                break;
            case HOUR:
                resId = R.string.unit_hour;
                break;
            case MIN:
                resId = R.string.unit_min;
                break;
            case SEC:
                resId = R.string.unit_sec;
                break;
            case M_SEC:
                resId = R.string.unit_msec;
                break;
            case KM:
                resId = R.string.unit_km;
                break;
            case M:
                resId = R.string.unit_m;
                break;
            case CM:
                resId = R.string.unit_cm;
                break;
            case MM:
                resId = R.string.unit_mm;
                break;
            case MILES:
                resId = R.string.unit_mile;
                break;
            case FEET:
                resId = R.string.unit_feet;
                break;
            case INCHES:
                resId = R.string.unit_inch;
                break;
            // Units with no spelled-out name end here, leaving resId at R.string.empty.
            default:break;
        }

        // Units without a dedicated name fall back to their symbol, if any
        return (resId == R.string.empty) ? (getSymbolId() != R.string.empty) ? getSymbolId() : resId : resId;
    }

    /**
     * Covers the same twelve time and length units as getNameId, each with a plural resource.
     */
    public final int getPluralNameId (){
        switch(this){
            case DAY:
                return R.string.unit_plural_day;
            case HOUR:
                return R.string.unit_plural_hour;
            case MIN:
                return R.string.unit_plural_min;
            case SEC:
                return R.string.unit_plural_sec;
            case M_SEC:
                return R.string.unit_plural_msec;
            case KM:
                return R.string.unit_plural_km;
            case M:
                return R.string.unit_plural_m;
            case CM:
                return R.string.unit_plural_cm;
            case MM:
                return R.string.unit_plural_mm;
            case MILES:
                return R.string.unit_plural_mile;
            case FEET:
                return R.string.unit_plural_feet;
            case INCHES:
                return R.string.unit_plural_inch;
            default:
                // Delegates so that units without a plural still get something to show. For
                // example, PERCENT goes through getNameId to getSymbolId and yields
                // R.string.percent_symbol, which serves as singular and plural alike.
                return getNameId();
        }
    }

        /**
         * Every constant except UNKNOWN has a case here, so this is the final fallback used by
         * getNameId and getPluralNameId. Adding a unit without a case here makes all three methods
         * return R.string.empty for it.
         */
        public final int getSymbolId () {
            int resId;

            switch (this) {
                case DAY:
                    resId = R.string.day_symbol;
                    break;
                case HOUR:
                    resId = R.string.hour_symbol;
                    break;
                case MIN:
                    resId = R.string.minute_symbol;
                    break;
                case SEC:
                    resId = R.string.second_symbol;
                    break;
                case M_SEC:
                    resId = R.string.milli_second_symbol;
                    break;
                case KM:
                    resId = R.string.kilometer_symbol;
                    break;
                case M:
                    resId = R.string.meter_symbol;
                    break;
                case CM:
                    resId = R.string.centimeter_symbol;
                    break;
                case MM:
                    resId = R.string.millimeter_symbol;
                    break;
                case MILES:
                    resId = R.string.miles_symbol;
                    break;
                case FEET:
                    resId = R.string.feet_symbol;
                    break;
                case INCHES:
                    resId = R.string.inch_symbol;
                    break;
                case C:
                    resId = R.string.celsius_symbol;
                    break;
                case F:
                    resId = R.string.fahrenheit_symbol;
                    break;
                case PERCENT:
                    resId = R.string.percent_symbol;
                    break;
                case W:
                    resId = R.string.watt_symbol;
                    break;
                case KW:
                    resId = R.string.kilowatt_symbol;
                    break;
                case BTU_H:
                    resId = R.string.btu_hour_symbol;
                    break;
                case BTU_S:
                    resId = R.string.btu_second_symbol;
                    break;
                case A:
                    resId = R.string.current_symbol;
                    break;
                case V:
                    resId = R.string.voltage_symbol;
                    break;
                default:
                    // Reached only by UNKNOWN, or by any unit added later without a case.
                    resId = R.string.empty;
                    break;
            }

            return resId;
        }


    @Override
    public String toString() {
        // The char '{' joined with a String gives string concatenation, not arithmetic. For
        // example, C prints as {C -> "C"} and UNKNOWN prints as {UNKNOWN -> ""}.
        return '{' + this.name() + " -> \"" + label + "\"}";
    }
}
