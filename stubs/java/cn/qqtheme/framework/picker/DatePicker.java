// Stand-in for cn.qqtheme.framework:WheelPicker (not served here): a year-month-day picker over DatePickerDialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * Shows the framework's date dialog. Months are 1-based everywhere here; values are handed out as
 * text, month and day zero-padded ("2020", "05", "09"). Each change reports to the wheel listener,
 * and OK reports the date to the pick listener. The wheel look settings are accepted and ignored.
 */
public class DatePicker {

    private final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private long rangeStart = Long.MIN_VALUE;
    private long rangeEnd = Long.MAX_VALUE;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private CharSequence title;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private DatePickerDialog dialog;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = millis(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = millis(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public void setTitleText(CharSequence titleText) {
        title = titleText;
        if (dialog != null) dialog.setTitle(titleText);
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    /**
     * The library shows scrolling wheels in a popup, but this stub shows the platform's
     * DatePickerDialog, so the wheel listener below fires from the dialog's date-change callback,
     * once for each field that changed.
     */
    public void show() {
        dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            setSelectedItem(year, month + 1, day);
            if (onDatePickListener != null) {
                onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        }, selectedYear, selectedMonth - 1, selectedDay);
        android.widget.DatePicker picker = dialog.getDatePicker();
        if (rangeStart != Long.MIN_VALUE) picker.setMinDate(rangeStart);
        if (rangeEnd != Long.MAX_VALUE) picker.setMaxDate(rangeEnd);
        picker.init(selectedYear, selectedMonth - 1, selectedDay, (view, year, month, day) -> {
            int oldYear = selectedYear;
            int oldMonth = selectedMonth;
            int oldDay = selectedDay;
            setSelectedItem(year, month + 1, day);
            if (onWheelListener == null) return;
            if (year != oldYear) onWheelListener.onYearWheeled(yearIndex(year), getSelectedYear());
            if (month + 1 != oldMonth) onWheelListener.onMonthWheeled(month, getSelectedMonth());
            if (day != oldDay) onWheelListener.onDayWheeled(day - 1, getSelectedDay());
        });
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (title != null) dialog.setTitle(title);
        dialog.show();
    }

    private int yearIndex(int year) {
        // Without a range start every year reports index 0, whereas the library reports the year's
        // position in its wheel.
        if (rangeStart == Long.MIN_VALUE) return 0;
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(rangeStart);
        return year - start.get(Calendar.YEAR);
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
