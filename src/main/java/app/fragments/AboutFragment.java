/*
 * Builds the about screen. It fills the version line from a format string with the app name and a
 * fixed version, and makes the link text follow tapped links. A tap on the license button opens
 * the license screen.
 */
package app.fragments;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AboutFragment extends Fragment {

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View res = inflater.inflate(LayoutIds.aboutLayout, container, false);

		TextView version = res.findViewById(ViewIds.versionText);

		version.setText(
				getResources().getString(StringIds.aboutVersionFormat,
						getString(StringIds.appName), "2.0.0"));

		TextView link = res.findViewById(ViewIds.linkText);
		link.setMovementMethod(LinkMovementMethod.getInstance());

		TextView license = res.findViewById(ViewIds.licenseButton);
		license.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				LicenseFragment fragment = new LicenseFragment();

				// replace swaps the license screen into the activity-level container, and
				// addToBackStack(null) lets Back return to this screen.
				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(ViewIds.fragmentContainer, fragment, "license_fragment")
						.addToBackStack(null)
						.commit();
			}
		});

		return res;
	}
}
