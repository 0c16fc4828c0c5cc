/*
 * Static helpers that pass the maximum horizontal and vertical scroll offsets, unchanged, to the
 * given AccessibilityRecord.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityRecord;

public abstract class AccessibilityRecordUtils {

	public static void setMaxScrollX(AccessibilityRecord record, int scrollX) {
		record.setMaxScrollX(scrollX);
	}

	public static void setMaxScrollY(AccessibilityRecord record, int scrollY) {
		record.setMaxScrollY(scrollY);
	}
}
