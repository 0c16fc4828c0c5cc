/*
 * Inflates the links screen and makes every TextView directly inside its linear layout follow
 * tapped links; other children and more deeply nested views are skipped.
 */
package app.fragments;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TextLinksFragment extends Fragment {

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View res = inflater.inflate(LayoutIds.linksLayoutRes, container, false);
		LinearLayout layout = res.findViewById(ViewIds.linksLayout);

		for (int i = 0; i < layout.getChildCount(); ++i) {
			// Only direct children are visited, so a TextView wrapped in another layout is not
			// given link handling.
			if (!(layout.getChildAt(i) instanceof TextView)) {
				continue;
			}
			TextView textView = (TextView)layout.getChildAt(i);
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		}

		return res;
	}
}
