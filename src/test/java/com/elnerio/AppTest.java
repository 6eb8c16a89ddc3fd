/*
 * Base class for the Robolectric tests. Before each test, clearStatics resets the static state
 * that MainActivity, EntryStorage and the billing helper's OWNED map share across tests. A test
 * then seeds day records with log or bleeding and calls start, which binds the schedule service
 * and launches MainActivity. The helpers read the screen back: cell finds a day's view in the
 * calendar grid, colour reads its gradient background, and icon returns the resource id that an
 * image's drawable was built from.
 */
package com.elnerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnerio.notify.ScheduleService;

import datetime.core.CycleDate;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.TimeZone;

/** Starts the app as a device would, with the static state of an earlier test cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity activity;

    @Before
    public void clearStatics() {
        // Static fields outlive one test in the same JVM, so every static the app reads is reset
        // here, and calendarData gets a fresh PeriodCalculator.
        EntryStorage.entries.clear();
        MainActivity.premiumUnlocked = false;
        // The inventory query copies this map, so clearing it starts each test with no owned
        // purchases.
        c.a.a.a.b.l.OWNED.clear();
        // Preferences and resources come from the test application rather than an activity, so
        // calculator tests work without calling start.
        MainActivity.preferences = app.getSharedPreferences("settings", 0);
        MainActivity.appResources = app.getResources();
        MainActivity.calendarData = new PeriodCalculator();
    }

    MainActivity start() {
        // The service is created directly and its binder is registered for its component, so the
        // activity's bindService call is answered with it.
        ScheduleService service = Robolectric.setupService(ScheduleService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ScheduleService.class),
                service.onBind(null));
        // Each call builds a new activity and replaces the field, so calling start twice acts as a
        // restart. Idling the main looper runs posted work before views are read.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static CycleDate day(int fromToday) {
        return CycleDate.today(TimeZone.getDefault()).addDays(fromToday);
    }

    static CycleDate firstOfMonth(int plusDays) {
        // Example: if today is the 17th, day(1 - 17 + 0) is day(-16), which is the 1st; plusDays
        // -28 lands 28 days before it.
        return day(1 - day(0).getDay() + plusDays);
    }

    static DayRecord log(CycleDate date) {
        DayRecord record = new DayRecord(date);
        EntryStorage.entries.put(date, record);
        return record;
    }

    static void bleeding(CycleDate... dates) {
        for (CycleDate date : dates) log(date).bleeding = true;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The calendar cell of a day of the shown (current) month. */
    View cell(int dayOfMonth) {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid is indexed from the Sunday of the week holding the 1st, in rows of seven. If
        // the 1st is a Wednesday, DAY_OF_WEEK is 4, so day 1 is at 3 (row 0, column 3) and day 15
        // is at 17 (row 2, column 3).
        int position = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + dayOfMonth - 1;
        ViewGroup frame = (ViewGroup) activity.calendarFragment.getView();
        // The week rows sit in child 2 of the fragment root's first child. This path depends on
        // the layout's child order.
        ViewGroup grid = (ViewGroup) ((ViewGroup) frame.getChildAt(0)).getChildAt(2);
        return ((ViewGroup) grid.getChildAt(position / 7)).getChildAt(position % 7);
    }

    static int colour(View cell) {
        // Takes the first gradient colour as the cell's colour; a background that is not a
        // GradientDrawable throws ClassCastException.
        return ((GradientDrawable) cell.getBackground()).getColors()[0];
    }

    int colourOf(int colourId) {
        return app.getColor(colourId);
    }

    static int drawableId(Drawable drawable) {
        // Comparing resource ids lets tests check icons against R.drawable constants instead of
        // pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static int icon(View cell, int id) {
        return drawableId(((ImageView) cell.findViewById(id)).getDrawable());
    }
}
