/*
 * Holds three style ids, taking 0x7f080000 through 0x7f080002 once each.
 */
package com.elnerio;

public final class StyleResources {

	public static final int AppBaseTheme=0x7f080000;
	public static final int AudioFileInfoOverlayText=0x7f080001;
	public static final int AppTheme=0x7f080002;

}
