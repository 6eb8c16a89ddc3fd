/*
 * Holds text ids as int constants for lookup by name, for example through
 * StringLookup.getStringById. The 81 constants take each value from 0x7f070000 through 0x7f070050
 * exactly once, so a new string needs a value outside that range. Values are grouped in blocks
 * that are scattered through the file, so reading the file from top to bottom does not give
 * ascending order.
 */
package com.elnerio;

public final class StringResources {

	/**
	 * MENSTRUAL_CICLE_Text through WAS_SEX1 run consecutively from 0x7f07000d to 0x7f070015. NOTE
	 * then resumes at 0x7f070017, and IDC_STATIC_THEME2_Content further down holds 0x7f070016.
	 */
	public static final int MENSTRUAL_CICLE_Text=0x7f07000d;
	public static final int LUTERAL_Text=0x7f07000e;;
	public static final int SET_MENSTRUAL=0x7f07000f;;
	public static final int SET_ENDOFMENSTRUAL=0x7f070010;;
	public static final int DEL_ENDOFMENSTRUAL=0x7f070011;;
	public static final int DEL_MENSTRUAL=0x7f070012;;
	public static final int EDIT_DAY=0x7f070013;;
	public static final int WAS_SEX=0x7f070014;;
	public static final int WAS_SEX1=0x7f070015;;
	public static final int NOTE=0x7f070017;;
	public static final int BTN_CANCEL=0x7f070018;;
	public static final int TOOK_PILL_OnContent=0x7f070019;;
	public static final int TOOK_PILL_OffContent=0x7f07001a;;
	/**
	 * CHART_TEMPERATURE_Title (0x7f07001c) is declared before SHOW_MOOD_Text (0x7f07001b),
	 * although its value is one higher.
	 */
	public static final int CHART_TEMPERATURE_Title=0x7f07001c;;
	public static final int SHOW_MOOD_Text=0x7f07001b;;
	/**
	 * app_name holds the lowest value, 0x7f070000. It starts the run through MANUAL_OnContent at
	 * 0x7f07000c, which ends just below MENSTRUAL_CICLE_Text.
	 */
	public static final int app_name=0x7f070000;
	public static final int PANE3_TITLE_Text=0x7f070001;;
	public static final int PANE4_TITLE_Text=0x7f070002;;
	public static final int TODAY_IS_Text=0x7f070003;;
	public static final int TODAY_IS2_Text=0x7f070004;;
	public static final int MSG_FLOW_Text=0x7f070005;;
	public static final int MSG_PROGNOZE_Text=0x7f070006;;
	public static final int MSG_NFERTILE_Text=0x7f070007;;
	public static final int MSG_FERTILE_Text=0x7f070008;;
	public static final int MSG_LFERTILE_Text=0x7f070009;;
	public static final int MSG_OVULATION_Text=0x7f07000a;;
	public static final int MANUAL_OffContent=0x7f07000b;;
	public static final int MANUAL_OnContent=0x7f07000c;;
	public static final int PANE6_TITLE_Text=0x7f07001d;;
	public static final int GOAL1_Content=0x7f07001e;;
	public static final int GOAL2_Content=0x7f07001f;;
	public static final int GOAL3_Content=0x7f070020;;
	public static final int GOAL4_Content=0x7f070021;;
	public static final int TIP1_Text=0x7f070022;;
	public static final int TIP2_Text=0x7f070023;;
	public static final int TIP3_Text=0x7f070024;;
	public static final int TIP4_Text=0x7f070025;;
	public static final int TIP5_Text=0x7f070026;;
	public static final int TIP6_Text=0x7f070027;;
	public static final int TIP7_Text=0x7f070028;;
	public static final int DATE_GENDER_Text=0x7f070029;;
	public static final int LAST_SEX_Text=0x7f07002a;;
	/**
	 * BIRTH_Text is 0x7f07002c and BIRTH2_Content is 0x7f07002b, so the value order is the reverse
	 * of the declaration order.
	 */
	public static final int BIRTH_Text=0x7f07002c;;
	public static final int BIRTH2_Content=0x7f07002b;;
	public static final int REGACESS_Text=0x7f070032;;
	public static final int MYNOTES_Text=0x7f070033;;
	public static final int MYNOTES2_Content=0x7f070034;;
	public static final int CHARTTITLE_Text=0x7f070035;;
	public static final int CHARTBUTTON_Content=0x7f070036;;
	public static final int RECTAL_TEMPERATURE_Text=0x7f070037;;
	public static final int IDC_STATIC_THEME_Text=0x7f070038;;
	/**
	 * The IDC_TRIAL numbers do not follow their values. Trials 1, 3, 4 and 5 take 0x7f070039 to
	 * 0x7f07003c, and IDC_TRIAL_2 takes 0x7f07003e, with MENU_HELP_ORDER between them at
	 * 0x7f07003d.
	 */
	public static final int IDC_TRIAL_1=0x7f070039;;
	public static final int IDC_TRIAL_3=0x7f07003a;;
	public static final int IDC_TRIAL_4=0x7f07003b;;
	public static final int IDC_TRIAL_5=0x7f07003c;;
	public static final int IDC_TRIAL_2=0x7f07003e;;
	public static final int MENU_HELP_ORDER=0x7f07003d;;
	public static final int WEIGHT=0x7f07003f;;
	public static final int RATE_MSG=0x7f070040;;
	public static final int RATE_TITLE=0x7f070041;;;
	public static final int RATE_BTNPOS=0x7f070042;;
	public static final int RATE_BTNNEG=0x7f070043;;
	public static final int RATE_BTNNEU=0x7f070044;;
	public static final int BTN_REGISTER=0x7f070045;;
	public static final int LICENSE_KEY=0x7f070046;;
	public static final int LICENSE_KEY_INVALID=0x7f070047;;
	public static final int ORDER_URL=0x7f070048;;
	public static final int CONTRACEPTIVE_PILL=0x7f070049;;
	public static final int MULTIVITAMIN_PILL=0x7f07004a;;
	public static final int BREASTEXAM=0x7f07004b;;
	
	/**
	 * This value, 0x7f070016, sits between WAS_SEX1 and NOTE, although the constant is declared
	 * far from both.
	 */
	public static final int IDC_STATIC_THEME2_Content=0x7f070016;;
	
	/**
	 * These four, together with YOURPERSCAL_Text below, cover 0x7f07002d to 0x7f070031, in an
	 * order that does not match their declaration order.
	 */
	public static final int CHINA_CAL_Text=0x7f07002e;;
	public static final int OVULATIONDATE_Title=0x7f07002d;;
	public static final int SELECT_AGE_Text=0x7f07002f;;
	public static final int CHINAMSG_Text=0x7f070031;;
	
	public static final int YOURPERSCAL_Text=0x7f070030;;
	
	/**
	 * MSG_ALARMS through THANKS_FULL take the top of the range, 0x7f07004c to 0x7f070050, in
	 * ascending order.
	 */
	public static final int MSG_ALARMS=0x7f07004c;;
	
	public static final int NEW_REMINDER=0x7f07004d;;
	
	public static final int SET_ALARM=0x7f07004e;;
	public static final int MSG_SAVE=0x7f07004f;;
	
	public static final int THANKS_FULL=0x7f070050;;
	
}
