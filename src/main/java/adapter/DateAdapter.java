/*
 * Computes the seven cells of one calendar row once, in the constructor, and afterwards only
 * serves them to a grid. The constructor steps a Calendar one day at a time from the row's Sunday.
 * For each cell it stores the year, the 1-based month and the day-of-month text, and notes which
 * cell is today. getView reads those arrays and the selection index. setSeclection only stores a
 * new index, so the marking moves the next time the grid asks for its views.
 */
package adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

/**
 * One week of the car trail's calendar: seven days from Sunday to Saturday, the week'th row of the
 * month (row 1 holds the month's first day, with the last days of the month before). A cell shows
 * its day of the month; today is blue and the selected cell is marked.
 */
public class DateAdapter extends BaseAdapter {

    private final Context context;
    private final Resources resources;
    /**
     * Indexed by cell, 0 for Sunday through 6 for Saturday. In a row that crosses a month or year
     * end, some cells hold a different month or year.
     */
    private final int[] years = new int[7];
    private final int[] months = new int[7];
    private final String[] dayNumbers = new String[7];
    /**
     * Stays -1 when no cell of this row is today, so no cell gets the today colour.
     */
    private int todayPosition = -1;
    /**
     * Compared with the position in getView; a value outside 0 to 6 marks no cell.
     */
    private int selection;

    /**
     * @param weeksOfMonth how many rows the month has
     * @param isStart      whether this is the month's first row
     */
    public DateAdapter(Context context, Resources resources, int year, int month, int week, int weeksOfMonth, int selection, boolean isStart) {
        this.context = context;
        this.resources = resources;
        this.selection = selection;
        Calendar day = Calendar.getInstance();
        // Clearing drops the current time of day, so only the date set next counts.
        day.clear();
        // The month argument is 1-based and Calendar's is 0-based. Example: if the 1st is a
        // Wednesday (DAY_OF_WEEK 4) and week is 2, the next step adds 1 - 4 + 7 = 4 days and lands
        // on the 5th. For week 1 it adds -3 and lands on the last Sunday of the month before.
        day.set(year, month - 1, 1);
        // back to the Sunday that starts the first row, then on to the asked row
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK) + 7 * (week - 1));
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            years[i] = day.get(Calendar.YEAR);
            months[i] = day.get(Calendar.MONTH) + 1;
            dayNumbers[i] = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            // Matching year and day of year, rather than instants, ignores the time of day.
            if (day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                todayPosition = i;
            }
            // add carries over month and year ends, which is how each cell of a row that reaches
            // into the next month gets its own year and month.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Hands out the array itself, so writes to it show in the grid.
     */
    public String[] getDayNumbers() {
        return dayNumbers;
    }

    public int getCurrentYear(int position) {
        return years[position];
    }

    public int getCurrentMonth(int position) {
        return months[position];
    }

    /** The cell of today, 0 when today is not in this week. */
    public int getTodayPosition() {
        return Math.max(todayPosition, 0);
    }

    public void setSeclection(int position) {
        selection = position;
    }

    @Override
    public int getCount() {
        return dayNumbers.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNumbers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; every property is set below, so
        // nothing from its last cell remains.
        TextView day = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8 dp in pixels: at density 2.0 this is 16.
        int padding = (int) (8 * resources.getDisplayMetrics().density);
        day.setPadding(0, padding, 0, padding);
        day.setGravity(Gravity.CENTER);
        day.setText(dayNumbers[position]);
        // Selection wins over today: the selected cell gets white text, and today's cell gets the
        // blue text only when it is not selected.
        day.setTextColor(position == selection ? Color.WHITE : position == todayPosition ? Color.parseColor("#318eff") : Color.parseColor("#333333"));
        // The transparent background clears the fill that a recycled, once-selected view may still
        // carry.
        day.setBackgroundColor(position == selection ? Color.parseColor("#318eff") : Color.TRANSPARENT);
        return day;
    }
}
