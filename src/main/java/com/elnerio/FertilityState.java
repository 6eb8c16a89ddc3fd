/*
 * States of one day, returned by getFertilityState and used to pick cell colours and tips.
 */
package com.elnerio;

public enum FertilityState {
	HEAVY_FLOW,
	MEDIUM_FLOW,
	LIGNT_FLOW,
	XHEAVY_FLOW,
	XMEDIUM_FLOW,
	XLIGNT_FLOW,
	XNON_FERTILE,
	NON_FERTILE,
	PAIN,
	BOY,
	GIRL,
	OVULATION,
}
