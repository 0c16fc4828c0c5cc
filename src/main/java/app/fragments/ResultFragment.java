/*
 * Shows a computed sampling rate: newInstance stores the rate as a serializable argument, and
 * onCreateView reads it back. The three components of the rate are formatted into two text views.
 * Once attached, the screen swaps the drawer indicator for an Up arrow.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obsania.nyquistcalculator.app.MainActivity;

import microscope.NyquistRate;

public class ResultFragment extends Fragment {

	NyquistRate rate;
	TextView primaryText;
	TextView secondaryText;

	public static ResultFragment newInstance(NyquistRate rate) {
		ResultFragment fragment = new ResultFragment();
		Bundle args = new Bundle();
		args.putSerializable("nyquist_rate", rate);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((MainActivity)getActivity()).setDrawerIndicatorEnabled(false);
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Throws if the fragment was created without newInstance, since the arguments would then
		// be missing.
		rate = (NyquistRate)getArguments().getSerializable("nyquist_rate");
		// Each component is cast to int, which drops any fraction: 62.9 is shown as 62.
		int x = (int)rate.getX();
		int y = (int)rate.getY();
		int z = (int)rate.getZ();

		View root = inflater.inflate(LayoutIds.resultLayout, container, false);
		primaryText = root.findViewById(ViewIds.resultPrimaryText);
		primaryText.setText(getResources().getString(StringIds.resultPrimaryFormat, x, y, z));

		secondaryText = root.findViewById(ViewIds.resultSecondaryText);
		secondaryText.setText(getResources().getString(StringIds.resultSecondaryFormat, x, y, z));
		return root;
	}
}
