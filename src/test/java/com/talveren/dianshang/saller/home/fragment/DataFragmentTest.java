/*
 * Robolectric tests of the home page's data tab against the seeded back end. Each test logs in,
 * selects the tab through openData, and waits until a value appears that only the back end's
 * answer can supply, then asserts on that tab's figures and charts. pickDay drives the calendar
 * popup: it first steps the popup's month until it matches the target day, then taps that day's
 * cell, and it returns the month it left showing so that a second pick can start from there. All
 * expected dates are computed from LocalDate.now(), and chart keys are compared in the DAY format.
 */
package com.talveren.dianshang.saller.home.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talveren.chart.core.LineChart;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.home.HomeTesting;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data tab: totals for a date range, 7-day, month and year charts (seed: home.json). */
public class DataFragmentTest extends HomeTesting {

    /**
     * Formats a date as a zero-padded month and day followed by their Chinese unit characters, so
     * 5 March gives "03月05日", which is the form the week and month charts use for their keys.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM月dd日");

    /**
     * Returns the home page with the data tab selected, so callers can look up the tab's views on
     * it.
     */
    private static HomePage openData() throws Exception {
        HomePage home = logIn();
        click(home, R.id.rb_data);
        return home;
    }

    /** Taps a day in the calendar popup, first turning it to the day's month. */
    private static LocalDate pickDay(View popup, LocalDate shownMonth, LocalDate day) {
        // Comparing the first days of the two months keeps the day of month out of the count. A
        // negative value means the target month is earlier. For example, with March shown and a
        // January target, the value is -2, so iv_lastMonth is clicked twice and shownMonth steps
        // back in step with the popup.
        while (ChronoUnit.MONTHS.between(shownMonth.withDayOfMonth(1), day.withDayOfMonth(1)) < 0) {
            popup.findViewById(R.id.iv_lastMonth).performClick();
            shownMonth = shownMonth.minusMonths(1);
        }
        // This is the mirror loop for a later target month. At most one of the two loops has
        // anything to do.
        while (ChronoUnit.MONTHS.between(shownMonth.withDayOfMonth(1), day.withDayOfMonth(1)) > 0) {
            popup.findViewById(R.id.iv_nextMonth).performClick();
            shownMonth = shownMonth.plusMonths(1);
        }
        ViewGroup calendar = popup.findViewById(R.id.calendarView);
        // The calendar's first child is skipped, and every later child is treated as a week row
        // whose children are TextView cells.
        for (int r = 1; r < calendar.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                TextView cell = (TextView) week.getChildAt(c);
                // A cell counts only if it has a tag and its text equals the day number with no
                // padding, so untagged cells showing the same number are passed over. The first
                // match found is the one tapped.
                if (cell.getTag() != null && cell.getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                    cell.performClick();
                    // The returned month is the one the popup now shows, which the next call needs
                    // as its starting point.
                    return shownMonth;
                }
            }
        }
        throw new AssertionError("no cell for " + day);
    }

    @Test
    public void theTotalsAreTodaysAndThenThoseOfThePickedRange() throws Exception {
        HomePage home = openData();
        // tv3 is the field the test waits on. The other totals are read only after it shows
        // today's value of 3.
        waitFor("today's totals", () -> text(home, R.id.tv3).equals("3"));
        assertEquals("631.60", text(home, R.id.tv1));
        assertEquals("3", text(home, R.id.tv2));
        assertEquals("9", text(home, R.id.tv4));
        assertEquals("3.80%", text(home, R.id.tv5));

        click(home, R.id.iv_calendar);
        // The calendar opens as a popup window, and the shadow application hands back the most
        // recently shown one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LocalDate today = LocalDate.now();
        // Three days ago is picked first as the start and yesterday second as the end. The month
        // left showing after the first pick is passed to the second so it can turn correctly
        // across a month boundary.
        LocalDate shown = pickDay(popup, today, today.minusDays(3));
        pickDay(popup, shown, today.minusDays(1));
        // The check button applies the picked range.
        popup.findViewById(R.id.check).performClick();
        // LocalDate.toString gives yyyy-MM-dd, so the date label is expected to show the two ISO
        // dates joined by a dot.
        assertEquals(today.minusDays(3) + "." + today.minusDays(1), text(home, R.id.tv_date));
        // Waiting for tv3 to change from 3 to 5 separates the range's totals from today's, which
        // are still on screen until the new answer arrives.
        waitFor("the range's totals", () -> text(home, R.id.tv3).equals("5"));
        assertEquals("776.80", text(home, R.id.tv1));
        assertEquals("3", text(home, R.id.tv2));
        assertEquals("9", text(home, R.id.tv4));
        assertEquals("1.59%", text(home, R.id.tv5));
    }

    @Test
    public void theWeekChartShowsTheLastSevenDaysOfTheChosenFigure() throws Exception {
        HomePage home = openData();
        LineChart week = home.findViewById(R.id.lineChartWeek);
        // The keys stay null until the chart has received data.
        waitFor("the week chart", () -> chartKeys(week) != null);
        LocalDate today = LocalDate.now();
        // Seven keys run from six days ago at index 0 to today at index 6.
        assertEquals(today.minusDays(6).format(DAY), chartKeys(week)[0]);
        assertEquals(today.format(DAY), chartKeys(week)[6]);
        // The values run from oldest to newest, within 0.001. The last one, 631.60, is today's
        // total from the totals test.
        assertArrayEquals(new double[]{137.90, 179.60, 138.00, 432.00, 69.00, 275.80, 631.60}, chartValues(week), 0.001);

        RadioGroup figures = home.findViewById(R.id.rg_week);
        // The radio button tagged "1" switches the chart to a second figure. Its unit label then
        // changes, and the values become whole counts.
        figures.findViewWithTag("1").performClick();
        assertEquals("Y:人", text(home, R.id.tv_danwei_week));
        assertArrayEquals(new double[]{2, 1, 1, 2, 1, 2, 3}, chartValues(week), 0.001);
    }

    @Test
    public void theMonthChartShowsTheDaysWithOrdersOfTheChosenMonth() throws Exception {
        HomePage home = openData();
        LineChart month = home.findViewById(R.id.lineChartMonth);
        waitFor("the month chart", () -> chartKeys(month) != null);
        LocalDate today = LocalDate.now();
        String[] keys = chartKeys(month);
        // The month chart's last key is today, and its value is today's total.
        assertEquals(today.format(DAY), keys[keys.length - 1]);
        assertEquals(631.60, chartValues(month)[keys.length - 1], 0.001);

        // no month after the current one
        click(home, R.id.nextMonth);
        // The month label uses the unpadded month number, while chart keys use the padded form,
        // for example "5月" against "05月".
        assertEquals(today.getMonthValue() + "月", text(home, R.id.theMonth));
        // In January, getMonthValue() - 1 would be 0, so the step back is only checked from
        // February onward.
        if (today.getMonthValue() > 1) {
            click(home, R.id.upMonth);
            assertEquals((today.getMonthValue() - 1) + "月", text(home, R.id.theMonth));
            String before = String.format("%02d月", today.getMonthValue() - 1);
            // The wait is on the first key only. The loop that follows then requires every key to
            // lie in the previous month.
            waitFor("the month before", () -> chartKeys(month)[0].startsWith(before));
            for (String key : chartKeys(month)) assertTrue(key, key.startsWith(before));
        }
    }

    @Test
    public void theYearChartGoesBackThreeYearsAndShowsWhenAYearHasNoOrders() throws Exception {
        HomePage home = openData();
        LineChart year = home.findViewById(R.id.lineChartYear);
        waitFor("the year chart", () -> chartKeys(year) != null);
        int thisYear = LocalDate.now().getYear();
        String[] keys = chartKeys(year);
        // The year chart's last key is the year and the current month joined by a dot, with the
        // month unpadded.
        assertEquals(thisYear + "." + LocalDate.now().getMonthValue(), keys[keys.length - 1]);

        // Each upYear click moves back one year, and the first key then begins with that year.
        click(home, R.id.upYear);
        waitFor("last year", () -> chartKeys(year)[0].startsWith((thisYear - 1) + "."));
        // Two more clicks reach three years back. The test expects that year to have no orders,
        // which shows year_empty and hides the chart.
        click(home, R.id.upYear);
        click(home, R.id.upYear);
        assertEquals(String.valueOf(thisYear - 3), text(home, R.id.theYear));
        waitFor("the empty year", () -> home.findViewById(R.id.year_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, year.getVisibility());
        // A fourth click leaves the label at three years back, so the year cannot go further back
        // than that.
        click(home, R.id.upYear);
        assertEquals(String.valueOf(thisYear - 3), text(home, R.id.theYear));
    }
}
