/*
 * Builds the app's single screen in onCreate. It first fills static state that other classes read:
 * preferences, trialDaysUsed, the loaded entries, calendarData, reminderStore and selectedDate. It
 * then wires the tabs, calendar fragment, month labels, spinners, help switcher, reminder list,
 * schedule-service binding, billing helper and rate prompt. Listener classes call back into
 * package methods such as updateToday, updateGender, stepHelp and refreshCalendar. Settings are
 * read through getPreferenceInt and written by saveSettings, which then redraws the calendar and
 * the day text. Each tab change rebuilds the gender months and the reminder list from stored data.
 */
package com.elnerio;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageSwitcher;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.d.a.ChartView;
import com.elnerio.notify.ScheduleClient;
import com.elnerio.rate.RatePrompt;
import com.elnerio.rate.RatePromptListener;
import com.roomorama.caldroid.CalendarHelper;

import datetime.core.CycleDate;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The app's one screen: a TabHost with the calendar, baby-gender, notes, chart, reminders and
 * settings tabs, in that order.
 */
public class MainActivity extends FragmentActivity implements TabHost.OnTabChangeListener, RatePromptListener {
    /**
     * Log tag used by showError, the rate callbacks and ReminderClickListener.
     */
    static final String TAG = "WomanClaendar";
    /** Days of trial; past them the calendar shows no colours and icons and the trial dialog shows unasked. */
    static final int TRIAL_DAYS = 15;
    /**
     * Passed, with the package name as the last argument, to the billing helper in onOrder.
     */
    static final String SKU_PREMIUM = "sku_premium";
    static final int PURCHASE_REQUEST = 10001;
    /**
     * Inclusive bounds of spinner3, giving 7 entries; a stored value becomes an index by
     * subtracting the minimum.
     */
    static final int MIN_LUTEAL_SETTING = 10;
    static final int MAX_LUTEAL_SETTING = 16;
    /**
     * Inclusive bounds of the age spinner, 28 entries; updateGender turns a position back into an
     * age by adding MIN_AGE.
     */
    static final int MIN_AGE = 18;
    static final int MAX_AGE = 45;
    /**
     * Cycled by stepHelp through helpIndex; the first picture is set in onCreate to match
     * helpIndex 0.
     */
    static final int[] HELP_PICTURES = {R.drawable.help1, R.drawable.help2, R.drawable.help3};

    /**
     * Read only through isPremium, which isTrialExpired and updatePremiumUi use.
     */
    public static boolean premiumUnlocked;
    /**
     * Whole days since the first start, truncated by integer division: 40 hours gives 1.
     */
    public static int trialDaysUsed;
    /**
     * The day shown on the calendar tab; updateToday writes it, while UpdateGraph and the click
     * listeners read it.
     */
    public static Date selectedDate;
    public static PeriodCalculator calendarData;
    public static ReminderStore reminderStore;
    /**
     * Format of the reminders' remDate strings; fixing Locale.US keeps stored strings independent
     * of the device locale.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    /**
     * Long date in the default locale, used only for display.
     */
    public static final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
    public static Resources appResources;
    /**
     * Set in onCreate; getPreferenceInt reads it, so it must not be called before onCreate.
     */
    static SharedPreferences preferences;

    /**
     * onOrder refuses to start a purchase while this is false.
     */
    boolean setupDone;
    /**
     * Set before a purchase launches, so a second tap on order returns early instead of launching
     * again.
     */
    boolean purchaseInProgress;
    c.a.a.a.b.l billingHelper;
    final BillingInventoryListener inventoryListener = new BillingInventoryListener(this);
    final PurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);
    CycleCalendarAdapter calendarFragment;
    /**
     * Shared edit buffer: ReminderClickListener loads a reminder's time into it before the date
     * picker opens.
     */
    final Calendar editCalendar = Calendar.getInstance();
    final TimeSetListener timeSetListener = new TimeSetListener(this);
    /**
     * The reminder under edit, set by ReminderClickListener from the tapped row.
     */
    ReminderItem editingReminder;
    ScheduleClient scheduleClient;
    /**
     * One label per month in DateFormatSymbols order, index 0 being January; updateGender sets
     * their icons.
     */
    final TextView[] monthViews = new TextView[12];
    /**
     * Index into HELP_PICTURES, kept in range by stepHelp.
     */
    int helpIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources and preferences are stored first because later steps and static helpers read
        // them.
        appResources = getResources();
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        // The first start is written only once, so the trial is counted from the first launch.
        if (!preferences.contains("firstStart")) {
            preferences.edit().putLong("firstStart", System.currentTimeMillis()).apply();
        }
        // apply() updates the in-memory preferences at once, so on a first start this reads the
        // value just written and gives 0.
        trialDaysUsed = (int) ((System.currentTimeMillis() - preferences.getLong("firstStart", 0)) / DateUtils.DAY_IN_MILLIS);
        // Data is loaded before any view exists, because updateToday and the listeners read it.
        EntryStorage.loadEntries(this);
        calendarData = new PeriodCalculator();
        reminderStore = new ReminderStore(this);
        selectedDate = new Date();
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_main);

        TabHost tabHost = findViewById(R.id.tabHost);
        // A TabHost found in a layout needs setup() before tabs can be added.
        tabHost.setup();
        // Both arrays are walked by the same index and must stay the same length; the tags become
        // "tab0" to "tab5".
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6};
        int[] titles = {R.string.YOURPERSCAL_Text, R.string.CHINA_CAL_Text, R.string.MYNOTES_Text,
                R.string.CHARTTITLE_Text, R.string.MSG_ALARMS, R.string.PANE6_TITLE_Text};
        for (int n = 0; n < tabs.length; n++) {
            tabHost.addTab(tabHost.newTabSpec("tab" + n).setIndicator(getString(titles[n])).setContent(tabs[n]));
        }
        // Setting a click listener on a tab view replaces the one TabWidget had put there; this is
        // done for the notes, chart and reminders tabs.
        TabWidget tabWidget = tabHost.getTabWidget();
        tabWidget.getChildTabViewAt(2).setOnClickListener(new NotesClickListener(this));
        tabWidget.getChildTabViewAt(3).setOnClickListener(new GraphClickListener(this));
        tabWidget.getChildTabViewAt(4).setOnClickListener(new PremiumClickListener(this));
        // Any tab change rebuilds the gender and reminder views through onTabChanged.
        tabHost.setOnTabChangedListener(this);

        calendarFragment = new CycleCalendarAdapter();
        calendarFragment.setCaldroidListener(new CalendarListener(this));
        // commit() is asynchronous, so the fragment's view does not exist yet when onCreate goes
        // on.
        getSupportFragmentManager().beginTransaction().replace(R.id.calendar1, calendarFragment).commit();
        findViewById(R.id.edit_day_button).setOnClickListener(new OpenDatePickerClickListener(this));
        findViewById(R.id.addmenstrual_button).setOnClickListener(new MarkPeriodClickListener(this));
        findViewById(R.id.endmenstrual_button).setOnClickListener(new MarkEndClickListener(this));
        findViewById(R.id.delendmenstrual_button).setOnClickListener(new ClearDayClickListener(this));

        // The month labels go into the first child of the tab2 layout, so that child must be a
        // ViewGroup.
        ViewGroup months = (ViewGroup) ((ViewGroup) findViewById(R.id.tab2)).getChildAt(0);
        // getMonths can return 13 names, the last one empty; only the first 12 are used.
        String[] monthNames = new DateFormatSymbols().getMonths();
        for (int n = 0; n < 12; n++) {
            monthViews[n] = new TextView(this);
            monthViews[n].setText(monthNames[n]);
            months.addView(monthViews[n]);
        }
        // Starts at position 0, age 18; the age is not saved.
        setupSpinner(R.id.spinnerAge, range(MIN_AGE, MAX_AGE), 0, new AgeSpinnerListener(this));

        // A single listener instance serves all three settings spinners.
        SettingsSpinnerListener settingsListener = new SettingsSpinnerListener();
        // The goal's position is its value: PREVENT, CONCEIVE, GIRL, BOY.
        setupSpinner(R.id.spinner1, new String[]{getString(R.string.GOAL1_Content), getString(R.string.GOAL2_Content),
                getString(R.string.GOAL3_Content), getString(R.string.GOAL4_Content)}, getPreferenceInt("Goal"), settingsListener);
        // The stored length minus MIN_CYCLE gives its position; with no stored value, 28 is used.
        setupSpinner(R.id.spinner2, range(PeriodCalculator.MIN_CYCLE, PeriodCalculator.MAX_CYCLE),
                getPreferenceInt("periodLen") - PeriodCalculator.MIN_CYCLE, settingsListener);
        // The default 14 gives position 14 − 10 = 4, the fifth entry.
        setupSpinner(R.id.spinner3, range(MIN_LUTEAL_SETTING, MAX_LUTEAL_SETTING), getPreferenceInt("LuteralLen") - MIN_LUTEAL_SETTING, settingsListener);
        ((ToggleButton) findViewById(R.id.automatic)).setChecked(getPreferenceInt("autoPeriod") == 1);

        ImageSwitcher helpSwitcher = findViewById(R.id.imageswitcher);
        // The factory must be set before setImageResource can create the switcher's views.
        helpSwitcher.setFactory(new ImageViewFactory(this));
        helpSwitcher.setImageResource(HELP_PICTURES[0]);
        findViewById(R.id.ButtonPrev).setOnClickListener(new HelpClickListener(this, -1));
        findViewById(R.id.ButtonForward).setOnClickListener(new HelpClickListener(this, 1));

        ((ListView) findViewById(R.id.notifyList)).setOnItemClickListener(new ReminderClickListener(this));
        // Bound here and unbound in onDestroy; reloadReminders binds it again.
        scheduleClient = new ScheduleClient(this);
        scheduleClient.bind();

        billingHelper = new c.a.a.a.b.l();
        billingHelper.a(new BillingSetupListener(this));
        // Counts this start and may show the rate dialog, reporting back through the
        // RatePromptListener methods below.
        new RatePrompt(this, this).run();
        // Fills the day text for today before the user picks a date.
        updateToday(selectedDate, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the binding before the activity is torn down.
        scheduleClient.unbind();
        super.onDestroy();
    }

    /**
     * The selection is an index into items, not a value; the listener is attached after that index
     * is set.
     */
    private void setupSpinner(int id, Object[] items, int selection, AdapterView.OnItemSelectedListener listener) {
        Spinner spinner = findViewById(id);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items));
        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * Inclusive at both ends: range(10, 16) gives 10 to 16, seven values.
     */
    private static Integer[] range(int from, int to) {
        Integer[] values = new Integer[to - from + 1];
        for (int n = 0; n < values.length; n++) values[n] = from + n;
        return values;
    }

    public static int getPreferenceInt(String key) {
        // Defaults for unsaved keys: periodLen 28, LuteralLen 14, autoPeriod 1, and 0 for any
        // other key, which for Goal means its first entry.
        int fallback = key.equals("periodLen") ? 28 : key.equals("LuteralLen") ? 14 : key.equals("autoPeriod") ? 1 : 0;
        return preferences.getInt(key, fallback);
    }

    public static boolean isPremium() {
        return premiumUnlocked;
    }

    public static boolean isTrialExpired() {
        // Strictly greater than: on day 15 the trial still runs, and from day 16 it has expired
        // unless premium.
        return !isPremium() && trialDaysUsed > TRIAL_DAYS;
    }

    /** Shows the date, its phase, its tip and whether it is a safe day or in the fertile window. */
    public void updateToday(Date date, View view) {
        selectedDate = date;
        // The calculator works on CycleDate, so the picked Date is converted once and used for
        // every query.
        CycleDate day = CalendarHelper.convertDateToDateTime(date);
        ((TextView) findViewById(R.id.todayis)).setText(getString(R.string.TODAY_IS_Text, dateFormat.format(date)));
        // The phase message comes first, then the tip; the safe-day and fertile-window lines are
        // appended only when they apply.
        String text = getString(phaseMessage(calendarData.getFertilityState(day))) + "\n" + calendarData.getTip(day);
        if (calendarData.isSafeDay(day)) text += "\n" + getString(R.string.SAFE_DAY_Text);
        if (calendarData.isFertileWindow(day)) text += "\n" + getString(R.string.FERTILE_WINDOW_Text);
        ((TextView) findViewById(R.id.dayintotext)).setText(text);
    }

    /**
     * Maps a state to its message id: the three flow states share one message, the X-prefixed flow
     * states get the prognosis message, BOY and GIRL the fertile message, and any state not listed
     * falls to the default.
     */
    static int phaseMessage(FertilityState state) {
        switch (state) {
            case HEAVY_FLOW:
            case MEDIUM_FLOW:
            case LIGNT_FLOW:
                return R.string.MSG_FLOW_Text;
            case XHEAVY_FLOW:
            case XMEDIUM_FLOW:
            case XLIGNT_FLOW:
                return R.string.MSG_PROGNOZE_Text;
            case BOY:
            case GIRL:
                return R.string.MSG_FERTILE_Text;
            case OVULATION:
                return R.string.MSG_OVULATION_Text;
            case NON_FERTILE:
                return R.string.MSG_LFERTILE_Text;
            default:
                return R.string.MSG_NFERTILE_Text;
        }
    }

    public void refreshCalendar() {
        // Redraws the calendar, then rebuilds the day text for the kept selectedDate.
        calendarFragment.refreshView();
        updateToday(selectedDate, null);
    }

    /** The tabs that show stored data are filled anew whenever a tab is chosen. */
    @Override
    public void onTabChanged(String tabId) {
        // Runs on every tab change, and from reloadReminders with a null id, which is never read.
        updateGender();
        ((ListView) findViewById(R.id.notifyList)).setAdapter(new SimpleAdapter(this, reminderStore.getReminders(),
                R.layout.notify_item, new String[]{"shortDesc", "remType", "remDate"},
                new int[]{R.id.notify_name, R.id.notify_type, R.id.notify_time}));
    }

    void updateGender() {
        // A null date from the calculator is shown as the NONE text.
        CycleDate last = calendarData.lastIntercourseDate();
        ((TextView) findViewById(R.id.txtLastSex)).setText(getString(R.string.LAST_SEX_Text,
                last == null ? getString(R.string.NONE_Text) : dateFormat.format(CalendarHelper.convertDateTimeToDate(last))));
        // Position 5 gives age 23.
        int age = MIN_AGE + ((Spinner) findViewById(R.id.spinnerAge)).getSelectedItemPosition();
        for (int n = 0; n < 12; n++) {
            // Month n is 0-based, matching monthViews; each month gets either the boy icon or the
            // girl icon, never neither.
            monthViews[n].setCompoundDrawablesWithIntrinsicBounds(
                    calendarData.isBoyMonth(n, age) ? R.drawable.icon_boy : R.drawable.icon_girl, 0, 0, 0);
        }
    }

    /** Lists the stored days that have a note, in date order. */
    public void updateNotes(View view) {
        // Keys are sorted by CycleDate's natural order, so the notes list by date.
        List<CycleDate> days = new ArrayList<>(EntryStorage.entries.keySet());
        Collections.sort(days);
        List<HashMap<String, String>> rows = new ArrayList<>();
        for (CycleDate day : days) {
            String note = EntryStorage.entries.get(day).note;
            // Days whose note is null, empty or only whitespace are left out.
            if (note == null || note.trim().isEmpty()) continue;
            HashMap<String, String> row = new HashMap<>();
            row.put("date", dateFormat.format(CalendarHelper.convertDateTimeToDate(day)));
            row.put("note", note);
            rows.add(row);
        }
        ((ListView) findViewById(R.id.listNotes)).setAdapter(new SimpleAdapter(this, rows, R.layout.notes,
                new String[]{"date", "note"}, new int[]{R.id.text1, R.id.text2}));
    }

    /** Charts the temperatures of the selected date's month. */
    public void UpdateGraph(View view) {
        Calendar day = Calendar.getInstance();
        day.setTime(selectedDate);
        // Starts at the first of the selected month; the loop below runs until the month changes,
        // so February 2024 takes 29 steps.
        day.set(Calendar.DAY_OF_MONTH, 1);
        int month = day.get(Calendar.MONTH);
        List<CalendarDay> points = new ArrayList<>();
        for (; day.get(Calendar.MONTH) == month; day.add(Calendar.DAY_OF_MONTH, 1)) {
            DayRecord record = calendarData.getDayRecord(CalendarHelper.convertDateToDateTime(day.getTime()));
            // Only days with a record and a temperature above 0 become points.
            if (record != null && record.temperature > 0) points.add(new CalendarDay(day, record.temperature));
        }
        ((ChartView) findViewById(R.id.graph)).setPoints(points);
    }

    public void saveSettings(View view) {
        // Goal is stored as its position and the lengths as their Integer values, so onCreate's
        // subtraction turns them back into positions; autoPeriod is stored as 1 or 0.
        preferences.edit()
                .putInt("Goal", ((Spinner) findViewById(R.id.spinner1)).getSelectedItemPosition())
                .putInt("periodLen", (Integer) ((Spinner) findViewById(R.id.spinner2)).getSelectedItem())
                .putInt("LuteralLen", (Integer) ((Spinner) findViewById(R.id.spinner3)).getSelectedItem())
                .putInt("autoPeriod", ((ToggleButton) findViewById(R.id.automatic)).isChecked() ? 1 : 0)
                .apply();
        // apply() has already updated the in-memory preferences when the calendar is redrawn.
        refreshCalendar();
    }

    void stepHelp(int step) {
        // Adding the length before the modulo keeps the index non-negative: 0 with step −1 gives
        // (0 − 1 + 3) % 3 = 2.
        helpIndex = (helpIndex + step + HELP_PICTURES.length) % HELP_PICTURES.length;
        ((ImageSwitcher) findViewById(R.id.imageswitcher)).setImageResource(HELP_PICTURES[helpIndex]);
    }

    void showError(String message) {
        Log.e(TAG, message);
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }

    /** Only a purchase made with this app's payload counts. */
    boolean handlePurchaseResult(c.a.a.a.b.r purchase) {
        // Compares purchase.e() with the package name that onOrder passes as the last argument to
        // the billing helper.
        return getPackageName().equals(purchase.e());
    }

    void updatePremiumUi() {
        ((TextView) findViewById(R.id.TrialText)).setText(isPremium() ? getString(R.string.THANKS_FULL)
                : getString(R.string.IDC_TRIAL_2, trialDaysUsed, TRIAL_DAYS));
        // The calendar is redrawn because its colours and icons depend on isTrialExpired.
        refreshCalendar();
    }

    void showTrialDialog() {
        DialogClickListener listener = new DialogClickListener(this);
        new AlertDialog.Builder(this).setTitle(R.string.IDC_TRIAL_1)
                .setMessage(getString(R.string.IDC_TRIAL_2, trialDaysUsed, TRIAL_DAYS))
                .setPositiveButton(R.string.MENU_HELP_ORDER, listener)
                .setNegativeButton(R.string.BTN_CANCEL, listener)
                .show();
    }

    /**
     * Order matters: the setup check, then the in-progress guard, then the flag is set before the
     * billing helper is called.
     */
    public void onOrder(View view) {
        if (!setupDone) {
            showError("In-app billing is not set up.");
            return;
        }
        if (purchaseInProgress) return;
        setPurchaseInProgress(true);
        billingHelper.a(this, SKU_PREMIUM, PURCHASE_REQUEST, purchaseFinishedListener, getPackageName());
    }

    void setPurchaseInProgress(boolean inProgress) {
        purchaseInProgress = inProgress;
    }

    /** Lists the reminders, then binds the schedule service anew so that it reschedules them all. */
    void reloadReminders() {
        // Relists the reminders from the store.
        onTabChanged(null);
        scheduleClient.unbind();
        scheduleClient.bind();
    }

    @Override
    public void onRateNow() {
        // The three rate callbacks only log the answer; RatePrompt itself stores it.
        Log.d(TAG, "Rate: now");
    }

    @Override
    public void onDismissRate() {
        Log.d(TAG, "Rate: never");
    }

    @Override
    public void onRemindLater() {
        Log.d(TAG, "Rate: later");
    }
}
