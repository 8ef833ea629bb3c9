/*
 * Utility helpers for Monday-based weekday indexes, integer and string ranges, sharing plain text
 * through an Android send intent, checking email format and stripping phone punctuation. Both
 * weekday methods read the current or given time through Calendar. makeStringSequence builds on
 * makeSequence.
 */
package bramerex.ru.fitnesskit.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Patterns;

import java.util.Calendar;
import java.util.Date;

public class CommonUtils {

    /**
     * Index 0 is Monday and 6 is Sunday, which matches the index that getWeekDayIndex() returns.
     */
    private static int[] weekDayInts = new int[] {
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY
    };

    public static int getWeekDayIndex() {
        int index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 and Monday as 2, so Monday becomes 0 and Saturday 5. Sunday
        // becomes -1, which the next check moves to 6.
        index -= Calendar.MONDAY;
        if (index < 0) {
            index = 6;
        }

        return index;
    }

    public static int getWeekDay(int index) {
        // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        return weekDayInts[index];
    }

    public static int getWeekDayIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Returns the raw Calendar constant (Sunday 1 to Saturday 7), because setFirstDayOfWeek
        // does not renumber DAY_OF_WEEK. This differs from the no-argument overload's 0 to 6
        // range.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int[] makeSequence(int begin, int end) {
        if (begin > end) {
            throw new IllegalArgumentException("end index lower than begin");
        }
        // Both ends are included, so (3, 5) gives [3, 4, 5] and begin equal to end gives one
        // element.
        int[] sequence = new int[end - begin + 1];
        int i = begin;
        while (i <= end) {
            sequence[i - begin] = i;
            i++;
        }
        return sequence;
    }

    public static String[] makeStringSequence(int begin, int end) {
        int[] sequence = CommonUtils.makeSequence(begin, end);
        String[] sequenceStrings = new String[sequence.length];

        for (int i = 0; i < sequence.length; i++) {
            sequenceStrings[i] = String.valueOf(sequence[i]);
        }

        return sequenceStrings;
    }

    public static void share(String message, Activity activity) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        // Without a chooser, the system resolves the target app for the send action.
        activity.startActivity(sendIntent);
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String filterPhone(String phoneNumber) {
        // Only these five characters are removed, so "+7(000)00-00-00" becomes "7000000000" and
        // any other characters are kept.
        phoneNumber = phoneNumber.replace("+", "");
        phoneNumber = phoneNumber.replace("(", "");
        phoneNumber = phoneNumber.replace(")", "");
        phoneNumber = phoneNumber.replace(" ", "");
        phoneNumber = phoneNumber.replace("-", "");
        return phoneNumber;
    }
}
