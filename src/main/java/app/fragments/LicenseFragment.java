/*
 * Shows the license screen with two link texts that follow taps. Once the activity exists, the
 * toolbar switches from the drawer indicator to an Up arrow.
 */
package app.fragments;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obsania.nyquistcalculator.app.MainActivity;

public class LicenseFragment extends Fragment {

	/**
	 * The host must be MainActivity, an AppCompatActivity with a support action bar; otherwise the
	 * casts or the getSupportActionBar call fail.
	 */
	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((MainActivity)getActivity()).setDrawerIndicatorEnabled(false);
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View res = inflater.inflate(LayoutIds.licenseLayout, container, false);
		TextView link = res.findViewById(ViewIds.firstLinkText);
		link.setMovementMethod(LinkMovementMethod.getInstance());

		link = res.findViewById(ViewIds.secondLinkText);
		link.setMovementMethod(LinkMovementMethod.getInstance());
		return res;
	}

}
