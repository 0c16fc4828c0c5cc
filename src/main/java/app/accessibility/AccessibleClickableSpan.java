/*
 * A clickable text span that, when tapped, asks its action target to perform a fixed action and
 * passes the span's id along in a bundle.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {

	private final int spanId;
	private final ActionTarget target;
	private final int actionId;

	public AccessibleClickableSpan(int spanId, ActionTarget target, int actionId) {
		this.spanId = spanId;
		this.target = target;
		this.actionId = actionId;
	}

	@Override public void onClick(View widget) {
		Bundle args = new Bundle();
		// The id is stored under this fixed key, so whatever handles the action has to read the
		// same key.
		args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
		target.performAction(actionId, args);
	}
}
