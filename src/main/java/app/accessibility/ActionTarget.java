package app.accessibility;

import android.os.Bundle;

/**
 * Receives the accessibility action of a clicked span.
 */
public interface ActionTarget {

	/**
	 * The span passes its action and a Bundle holding its id, as AccessibleClickableSpanTest
	 * checks.
	 */
	boolean performAction(int action, Bundle arguments);
}
