/*
 * Lists the seven days with Monday first, each carrying an index from 0 to 6 that equals its
 * ordinal, and maps each day to Android string resource ids for a long name and a short name. Both
 * lookups return a resource id rather than text, so callers resolve it through a Context or
 * Resources, for example getString(WeekDay.FRIDAY.getLongName()).
 */
package com.selranex.walia.data.model.scheduler;

import kotlin.NoWhenBranchMatchedException;

import com.selranex.walia.R;

public enum WeekDay {

    /**
     * Monday is 0 and Sunday is 6 here, unlike java.util.Calendar, where SUNDAY is 1 and MONDAY is
     * 2, so converting between the two needs an explicit mapping.
     */
    MONDAY(0),
    TUESDAY(1),
    WEDNESDAY(2),
    THURSDAY(3),
    FRIDAY(4),
    SATURDAY(5),
    SUNDAY(6);

    private final int index;

    public final int getIndex() {
        return this.index;
    }

    public final int getLongName() {
        int stringRes;
        switch(this) {
            case MONDAY:
                stringRes = R.string.weekday_monday;
                break;
            case TUESDAY:
                stringRes = R.string.weekday_tuesday;
                break;
            case WEDNESDAY:
                stringRes = R.string.weekday_wednesday;
                break;
            case THURSDAY:
                stringRes = R.string.weekday_thursday;
                break;
            case FRIDAY:
                stringRes = R.string.weekday_friday;
                break;
            case SATURDAY:
                stringRes = R.string.weekday_saturday;
                break;
            case SUNDAY:
                stringRes = R.string.weekday_sunday;
                break;
            // This branch is unreachable for the seven current constants; a constant added without
            // its own case would throw Kotlin's NoWhenBranchMatchedException here at run time
            // instead of failing to compile.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return stringRes;
    }

    public final int getShortName() {
        int stringRes;
        switch(this) {
            case MONDAY:
                stringRes = R.string.weekday_monday_short;
                break;
            case TUESDAY:
                stringRes = R.string.weekday_tuesday_short;
                break;
            case WEDNESDAY:
                stringRes = R.string.weekday_wednesday_short;
                break;
            case THURSDAY:
                stringRes = R.string.weekday_thursday_short;
                break;
            case FRIDAY:
                stringRes = R.string.weekday_friday_short;
                break;
            case SATURDAY:
                stringRes = R.string.weekday_saturday_short;
                break;
            case SUNDAY:
                stringRes = R.string.weekday_sunday_short;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return stringRes;
    }

    private WeekDay(int index) {
        this.index = index;
    }
}
