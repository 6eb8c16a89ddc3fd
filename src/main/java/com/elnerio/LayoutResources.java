/*
 * Holds nine int ids under names. Their values take every number from 0x7f030000 through
 * 0x7f030008 once, in an order unrelated to the declaration order.
 */
package com.elnerio;

public final class LayoutResources {
	public static final int custom_cell=0x7f030003;
	public static final int activity_main=0x7f030000;
	public static final int activity_new_reminder=0x7f030001;
	public static final int notify_item=0x7f030008;
	public static final int calendar_view=0x7f030002;
	public static final int date_cell=0x7f030004;
	public static final int date_grid_fragment=0x7f030005;
	public static final int edit_day=0x7f030006;
	public static final int notes=0x7f030007;

}
