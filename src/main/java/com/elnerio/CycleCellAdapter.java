/*
 * Draws each day cell of the Caldroid month grid. getView looks up the day's FertilityState and
 * DayRecord through MainActivity.calendarData, picks a background colour from the state and icons
 * from the record, then builds a rounded GradientDrawable as the background. While MainActivity
 * reports the trial expired, every cell keeps the default translucent colour and shows no icons.
 */
package com.elnerio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidGridAdapter;

import datetime.core.CycleDate;

import java.util.HashMap;

public class CycleCellAdapter extends CaldroidGridAdapter{
	/*
	 * the styling for cell is inside this class
	 * have the date and style with background colors
	 * in this class
	 */
	
	public CycleCellAdapter(Context context, int month, int year,
			HashMap<String, Object> disableDates, HashMap<String, Object> selectedDates) {
		super(context, month, year, disableDates, selectedDates);
	}

	/**
	 * Holds ten icons for mood values 1 to 10. getView reads this only for a positive mood, so the
	 * DayRecord default of -1 shows no icon; a mood above 10 would overrun the array.
	 */
	final static int[] moodIcons  = { 
		R.drawable.icon_bigsmile, // indexed by mood - 1
		R.drawable.icon_too_sad, 
		R.drawable.icon_grin, 
		R.drawable.icon_love,
		R.drawable.icon_sick,
		R.drawable.icon_sad,
		R.drawable.icon_crazy, 
		R.drawable.icon_stupid,
		R.drawable.icon_amazing,
		R.drawable.icon_mad,
		};
	/**
	 * Alpha on the 0 to 255 scale, shared by the fallback cell colour and the border of days other
	 * than today.
	 */
	final int cellAlpha = 112;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A null convertView means no recycled cell is available, so a new custom_cell is
		// inflated; a recycled view is reused as it is.
		if(convertView==null){			
			convertView = inflater.inflate(R.layout.custom_cell, null);
		}
		
		// Padding is saved here and restored just before returning, because replacing the
		// background below can change a view's padding.
		int top = convertView.getPaddingTop();
		int left = convertView.getPaddingLeft(); 
		int bottom = convertView.getPaddingBottom();
		int right = convertView.getPaddingRight();
		
		TextView tv1 = convertView.findViewById(R.id.tv1);
		tv1.setTextColor(Color.BLACK);
		
		ImageView sex = convertView.findViewById(R.id.icon_sex);
		ImageView mood = convertView.findViewById(R.id.icon_mood);
		ImageView notes = convertView.findViewById(R.id.icon_note);				
		ImageView gender = convertView.findViewById(R.id.icon_gender);	
				
		CycleDate cycleDate = datetimeList.get(position);	
		Resources res = context.getResources();
		// The fallback colour survives only while the trial is expired; otherwise the state switch
		// always replaces it.
		int color = Color.argb(cellAlpha,71,241,44);
				
		FertilityState state = MainActivity.calendarData.getFertilityState(cycleDate);
		DayRecord record = MainActivity.calendarData.getDayRecord(cycleDate);

		// All four icons are cleared first, since a recycled view would otherwise keep the icons
		// of the day it last showed.
		sex.setImageResource(R.drawable.icon_none);
		mood.setImageResource(R.drawable.icon_none);
		notes.setImageResource(R.drawable.icon_none);		
		gender.setImageResource(R.drawable.icon_none);		

	    if (record == null || MainActivity.isTrialExpired() == true) {
	    	
	    } else {
	    	
	    	if (record.intercourse) sex.setImageResource(R.drawable.icon_sex);
	    	if (record.mood > 0) mood.setImageResource(moodIcons[record.mood - 1]);
	    	// The pill icon shares the gender slot with the BOY and GIRL icons below. It needs the
	    	// PREVENT goal, and those icons need another goal, so they never overwrite each other.
	    	if (record.pill && MainActivity.getPreferenceInt("Goal") == MainActivity.calendarData.PREVENT) gender.setImageResource(R.drawable.icon_pill);
	    	// A note made only of whitespace counts as empty.
	    	if (record.note != null && record.note.trim().length() > 0) notes.setImageResource(R.drawable.icon_knotes);
	    	convertView.setBackgroundColor(res.getColor(R.color.caldroid_sky_blue));
	    }
	    
	    if (MainActivity.isTrialExpired() == false) {
	    	// PAIN has no case here and falls to the default nonfertile colour.
	    	switch (state) {

			case HEAVY_FLOW:
			case MEDIUM_FLOW:
			case LIGNT_FLOW:
				color =  context.getResources().getColor(R.color.menstrual);
				break;

			case XHEAVY_FLOW:
			case XMEDIUM_FLOW:
			case XLIGNT_FLOW:
				color = context.getResources().getColor(R.color.xmenstrual);
			break;				
			case XNON_FERTILE:
			case NON_FERTILE:
				color = context.getResources().getColor(R.color.xnonfertile);
				break;
			// BOY and GIRL days share the fertile colour. The gender icon appears only when the
			// Goal preference is that gender or CONCEIVE.
			case BOY: {
				int goalState = MainActivity.getPreferenceInt("Goal");
				
				if (goalState == MainActivity.calendarData.BOY) gender.setImageResource(R.drawable.icon_boy);
				else if (goalState == MainActivity.calendarData.CONCEIVE) gender.setImageResource(R.drawable.icon_boy);	

				color = context.getResources().getColor(R.color.fertile);
				break;
			} 
			case GIRL: {
				int goalState = MainActivity.getPreferenceInt("Goal");
				
				if (goalState == MainActivity.calendarData.GIRL) gender.setImageResource(R.drawable.icon_girl);
				else if (goalState == MainActivity.calendarData.CONCEIVE) gender.setImageResource(R.drawable.icon_girl);	
				
				color = context.getResources().getColor(R.color.fertile);
				break;
			}
			case OVULATION:
				color = context.getResources().getColor(R.color.ovulation);
				break;				
			default:
				color = context.getResources().getColor(R.color.nonfertile);
			}
	    }
	    
		// Days from neighbouring months that fill out the grid are drawn in grey; month is the
		// grid's own month.
		if (cycleDate.getMonth() != month) {
			tv1.setTextColor(res.getColor(R.color.caldroid_darker_gray));
		} else tv1.setTextColor(Color.WHITE);
		
		// Both gradient stops have the same colour, so the result is a flat fill with corners
		// rounded by 10 px.
		GradientDrawable bgd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {color,
				color });
			bgd.setShape(GradientDrawable.RECTANGLE);
			bgd.setCornerRadius(10);
		// Today gets a 2 px opaque white border; every other day gets a 1 px white border at
		// cellAlpha.
		if (cycleDate.equals(getToday())) 
			bgd.setStroke(2, Color.WHITE);
		else bgd.setStroke(1, Color.argb(cellAlpha,255,255,255));		
		convertView.setBackgroundDrawable(bgd);		
		
		tv1.setText("" + cycleDate.getDay());
		convertView.setPadding(left, top, right, bottom);

		return convertView;
}
}
