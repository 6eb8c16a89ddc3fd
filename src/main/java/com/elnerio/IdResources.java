/*
 * Holds integer ids as compile-time constants, one per name, so that other code can refer to them
 * by name instead of by number. All 149 constants share the high half 0x7f04, and together they
 * take each low value from 0x0000 through 0x0094 exactly once, so no two names resolve to the same
 * id. Declaration order does not follow value order, so a field's position in the file says
 * nothing about its value.
 */
package com.elnerio;

public final class IdResources {

	/**
	 * A new constant needs a value outside 0x7f040000 through 0x7f040094. Reusing a value already
	 * in that range would make the two names indistinguishable wherever the id is compared.
	 */
	public static final int alignBounds=0x7f040002;
	public static final int alignMargins=0x7f040003;
	public static final int bottom=0x7f040005;
	public static final int addmenstrual_button=0x7f040019;
	public static final int button_layout=0x7f040017;
	public static final int calendar1=0x7f040014;
	public static final int calendar_title_view=0x7f040056;
	public static final int center=0x7f04000c;
	public static final int center_horizontal=0x7f04000a;
	public static final int center_vertical=0x7f040008;
	public static final int chartLeft=0x7f040044;
	public static final int Note=0x7f04007f;
	public static final int endmenstrual_button=0x7f04001b;
	public static final int delendmenstrual_button=0x7f04001c;
	public static final int edit_day_button=0x7f040018;
	public static final int clip_horizontal=0x7f04000f;
	public static final int clip_vertical=0x7f04000e;
	public static final int delmenstrual_button=0x7f04001a;
	public static final int end=0x7f040011;
	public static final int fill=0x7f04000d;
	public static final int fill_vertical=0x7f040009;
	/**
	 * rectimage, rectimage2 and rectimage3 take the consecutive values 0x7f04001d, 0x7f04001e and
	 * 0x7f04001f, so the n-th one equals rectimage + n - 1 only while those values stay adjacent.
	 */
	public static final int rectimage=0x7f04001d;
	public static final int rectimage2=0x7f04001e;
	public static final int rectimage3=0x7f04001f;
	/**
	 * txtBirthGender is 0x7f040022, one above txtLastSex at 0x7f040021, even though it is declared
	 * first; only the values decide which id is which.
	 */
	public static final int txtBirthGender=0x7f040022;
	public static final int txtLastSex=0x7f040021;
	public static final int fill_horizontal=0x7f04000b;
	public static final int start=0x7f040010;
	public static final int tabHost=0x7f040012;
	public static final int top=0x7f040004;
	public static final int vertical=0x7f040001;
	public static final int horizontal=0x7f040000;
	public static final int right=0x7f040007;
	public static final int left=0x7f040006;
	public static final int automatic=0x7f04004e;
	/**
	 * ButtonPrev and ButtonForward are adjacent, at 0x7f040058 and 0x7f040059, in the same order
	 * as they are declared.
	 */
	public static final int ButtonPrev=0x7f040058;
	public static final int ButtonForward=0x7f040059;
	public static final int LicenseKey=0x7f04005c;
	public static final int LicenseKeyEdit=0x7f04005d;
	public static final int regisster_button=0x7f04005e;
	public static final int order_button=0x7f04005f;
	public static final int spinnerAge=0x7f040025;
	public static final int ChartType=0x7f040042;
	public static final int ChartRight=0x7f040046;
	public static final int ChartText=0x7f040045;
	public static final int ImageView01=0x7f040075;
	public static final int ImageView02=0x7f04007d;
	/**
	 * The ten RadioButton constants run consecutively from 0x7f040082 to 0x7f04008b, so
	 * RadioButton07 equals RadioButton01 + 6 (0x7f040088). Index arithmetic over them holds only
	 * while that run stays unbroken.
	 */
	public static final int RadioButton01=0x7f040082;
	public static final int RadioButton02=0x7f040083;
	public static final int RadioButton03=0x7f040084;
	public static final int RadioButton04=0x7f040085;
	public static final int RadioButton05=0x7f040086;
	public static final int RadioButton06=0x7f040087;
	public static final int RadioButton07=0x7f040088;
	public static final int RadioButton08=0x7f040089;
	public static final int RadioButton09=0x7f04008a;
	public static final int RadioButton10=0x7f04008b;
	/**
	 * Temperature (0x7f04007a) and temperature (0x7f040079) differ only in case, and Java treats
	 * them as separate fields with separate values. A wrong capital letter therefore picks the
	 * other id with no compile error.
	 */
	public static final int Temperature=0x7f04007a;
	public static final int TextView01=0x7f040080;
	public static final int TrialText=0x7f04005b;
	public static final int btn_left=0x7f04008c;
	public static final int btn_right=0x7f04008d;
	public static final int button1=0x7f040068;
	public static final int calendar_gridview=0x7f040074;
	public static final int calendar_left_arrow=0x7f040069;
	public static final int calendar_month_year_textview=0x7f04006a;
	public static final int calendar_right_arrow=0x7f04006b;
	public static final int calendar_tv=0x7f040073;
	public static final int cyclediv=0x7f04004f;
	public static final int cyclelen=0x7f040050;
	public static final int dayintotext=0x7f040016;
	public static final int detailedDesc=0x7f040064;
	public static final int graph=0x7f040047;
	public static final int homeImg=0x7f040062;
	public static final int iconGender=0x7f040023;
	/**
	 * Each iconMonthN sits one above txtMonthN: txtMonth1 is 0x7f040026 and iconMonth1 is
	 * 0x7f040027, up to txtMonth12 at 0x7f04003c and iconMonth12 at 0x7f04003d. The twelve pairs
	 * interleave across that range.
	 */
	public static final int iconMonth1=0x7f040027;
	public static final int iconMonth10=0x7f040039;
	public static final int iconMonth11=0x7f04003b;
	public static final int iconMonth12=0x7f04003d;
	public static final int iconMonth2=0x7f040029;
	public static final int iconMonth3=0x7f04002b;
	public static final int iconMonth4=0x7f04002d;
	public static final int iconMonth5=0x7f04002f;
	public static final int iconMonth6=0x7f040031;
	public static final int iconMonth7=0x7f040033;
	public static final int iconMonth8=0x7f040035;
	public static final int iconMonth9=0x7f040037;
	/**
	 * icon_gender (0x7f040070) is a different id from iconGender (0x7f040023) declared above; only
	 * the underscore and letter case separate the two names.
	 */
	public static final int icon_gender=0x7f040070;
	public static final int icon_mood=0x7f04006f;
	public static final int icon_note=0x7f040071;
	public static final int icon_sex=0x7f04006e;
	public static final int imageView1=0x7f040077;
	public static final int imageswitcher=0x7f040057;
	public static final int isPill=0x7f040078;
	public static final int isSex=0x7f040076;
	public static final int linearLayout1=0x7f040060;
	public static final int listNotes=0x7f040040;
	public static final int lutearaldiv=0x7f040052;
	public static final int luterallen=0x7f040053;
	public static final int months_infinite_pager=0x7f04006d;
	public static final int notifyList=0x7f040049;
	/**
	 * The five notify_ ids fill 0x7f040090 to 0x7f040094, but by value the order is name, type,
	 * time, removePay, check, which differs from the order declared here.
	 */
	public static final int notify_check=0x7f040094;
	public static final int notify_name=0x7f040090;
	public static final int notify_removePay=0x7f040093;
	public static final int notify_time=0x7f040092;
	public static final int notify_type=0x7f040091;
	public static final int otherOption=0x7f040043;
	public static final int radioGroup1=0x7f040081;
	public static final int relativeLayout1=0x7f040063;
	public static final int remDate=0x7f040066;
	public static final int remType=0x7f040067;
	public static final int spinner1=0x7f04004c;
	public static final int spinner2=0x7f040051;
	public static final int spinner3=0x7f040054;
	/**
	 * tab1 to tab7 rise with their number, from 0x7f040013 to 0x7f04005a, but with gaps between
	 * them. Unlike the RadioButton run, they cannot be reached by adding an offset to tab1.
	 */
	public static final int tab1=0x7f040013;
	public static final int tab2=0x7f040020;
	public static final int tab3=0x7f04003e;
	public static final int tab4=0x7f040041;
	public static final int tab5=0x7f040048;
	public static final int tab6=0x7f04004a;
	public static final int tab7=0x7f04005a;
	public static final int temperature=0x7f040079;
	public static final int temperature2=0x7f04007e;
	/**
	 * text1 and text2 are adjacent, at 0x7f04008e and 0x7f04008f.
	 */
	public static final int text1=0x7f04008e;
	public static final int text2=0x7f04008f;
	public static final int textView1=0x7f040061;
	public static final int todayis=0x7f040015;
	public static final int tv1=0x7f040072;
	public static final int tweight=0x7f04007b;
	public static final int txtBirthGender2=0x7f040024;
	public static final int txtDate=0x7f040065;
	public static final int txtMonth1=0x7f040026;
	public static final int txtMonth10=0x7f040038;
	public static final int txtMonth11=0x7f04003a;
	public static final int txtMonth12=0x7f04003c;
	public static final int txtMonth2=0x7f040028;
	public static final int txtMonth3=0x7f04002a;
	public static final int txtMonth4=0x7f04002c;
	public static final int txtMonth5=0x7f04002e;
	public static final int txtMonth6=0x7f040030;
	public static final int txtMonth7=0x7f040032;
	public static final int txtMonth8=0x7f040034;
	public static final int txtMonth9=0x7f040036;
	public static final int txtT=0x7f040055;
	public static final int txtgoal=0x7f04003f;
	public static final int txtgoal2=0x7f04004b;
	public static final int txtgoal3=0x7f04004d;
	public static final int weekday_gridview=0x7f04006c;
	/**
	 * weight is 0x7f04007c, one above tweight at 0x7f04007b; the two names differ only by a
	 * leading letter.
	 */
	public static final int weight=0x7f04007c;

}
