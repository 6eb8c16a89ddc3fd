/*
 * Walks the main activity's other tabs after start. tab clicks a tab's indicator and idles the
 * looper, and the tests check what that tab then shows from the seeded records: the gender tab's
 * last intercourse and month icons, the notes list in date order, the temperature chart points,
 * and the help picture switcher.
 */
package com.elnerio;

import static org.junit.Assert.assertEquals;

import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;

import com.d.a.ChartView;
import com.d.a.ChartPoint;
import com.roomorama.caldroid.CalendarHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

public class TabsTest extends AppTest {

    void tab(int index) {
        ((TabHost) activity.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    int monthIcon(int month) {
        // A month's icon is the left compound drawable of its view.
        return drawableId(activity.monthViews[month].getCompoundDrawables()[0]);
    }

    @Test
    public void genderTabShowsTheLastIntercourseAndTheBirthTableForAnAge() {
        log(day(-9)).intercourse = true;
        log(day(-3)).intercourse = true;
        start();
        // Only the latest intercourse, day -3, is named; day -9 is older.
        assertEquals("Last intercourse: " + MainActivity.dateFormat.format(CalendarHelper.convertDateTimeToDate(day(-3))),
                text(R.id.txtLastSex));
        assertEquals(R.drawable.icon_girl, monthIcon(0));
        assertEquals(R.drawable.icon_boy, monthIcon(1));
        ((Spinner) activity.findViewById(R.id.spinnerAge)).setSelection(32 - 18);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.icon_boy, monthIcon(0));
        assertEquals(R.drawable.icon_girl, monthIcon(1));
    }

    @Test
    public void notesTabListsTheDaysWithANoteInDateOrder() {
        log(day(-2)).note = "cramps";
        log(day(-5)).note = "tired";
        // A blank note and a day with no note are both left out, which leaves two rows, sorted
        // with day -5 before day -2.
        log(day(-1)).note = "  ";
        log(day(-4));
        start();
        tab(2);
        assertEquals(2, ((TabHost) activity.findViewById(R.id.tabHost)).getCurrentTab());
        ListView list = (ListView) activity.findViewById(R.id.listNotes);
        assertEquals(2, list.getAdapter().getCount());
        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals(MainActivity.dateFormat.format(CalendarHelper.convertDateTimeToDate(day(-5))), row.get("date"));
        assertEquals("tired", row.get("note"));
        assertEquals("cramps", ((Map<?, ?>) list.getAdapter().getItem(1)).get("note"));
    }

    @Test
    public void chartTabPlotsTheMonthsTemperatures() {
        start();
        tab(3);
        List<ChartPoint> points = ((ChartView) activity.findViewById(R.id.graph)).getPoints();
        // The points list is fetched once and refilled in place on the later tab(3), so its size
        // changes without fetching it again.
        assertEquals(0, points.size());
        log(firstOfMonth(2)).temperature = 37.1;
        log(firstOfMonth(0)).temperature = 36.5;
        // The day in the previous month and the day with no temperature are left out. Each x is
        // the day of the month, 1 and 3, sorted even though they were logged out of order.
        log(firstOfMonth(-1)).temperature = 36.9;
        log(firstOfMonth(1));
        tab(3);
        assertEquals(2, points.size());
        assertEquals(1, points.get(0).getX(), 0);
        assertEquals(36.5, points.get(0).getY(), 0);
        assertEquals(3, points.get(1).getX(), 0);
        assertEquals(37.1, points.get(1).getY(), 0);
    }

    @Test
    public void helpPicturesStepBothWaysAndWrapRound() {
        start();
        ImageSwitcher switcher = (ImageSwitcher) activity.findViewById(R.id.imageswitcher);
        assertEquals(R.drawable.help1, drawableId(((ImageView) switcher.getCurrentView()).getDrawable()));
        click(R.id.ButtonForward);
        assertEquals(R.drawable.help2, drawableId(((ImageView) switcher.getCurrentView()).getDrawable()));
        click(R.id.ButtonPrev);
        // From picture 2, going back twice reaches 1 and then wraps to 3, the last picture.
        click(R.id.ButtonPrev);
        assertEquals(R.drawable.help3, drawableId(((ImageView) switcher.getCurrentView()).getDrawable()));
    }
}
