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

/**
 * Shows a computed rate passed in through the arguments bundle.
 */
public class ResultFragment extends Fragment {

	NyquistRate rate;
	TextView primaryText;
	TextView secondaryText;

	public static ResultFragment newInstance(NyquistRate rate) {
		ResultFragment fragment = new ResultFragment();
		Bundle args = new Bundle();
		args.putSerializable("nyquist_rate", rate);
		fragment.r1(args);
		return fragment;
	}

	/**
	 * Marks this as a nested screen and shows the up arrow in the action bar.
	 */
	@Override public void e0(Bundle savedInstanceState) {
		super.e0(savedInstanceState);
		((MainActivity)k()).setTopLevelScreen(false);
		((AppCompatActivity)k()).f0().s(true);
	}

	@Override public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments are always set by newInstance; creating the fragment another way makes this
		// read fail.
		rate = (NyquistRate)o().getSerializable("nyquist_rate");
		// Casting to int drops the fraction, e.g. 12.9 is shown as 12.
		int x = (int)rate.getX();
		int y = (int)rate.getY();
		int z = (int)rate.getZ();

		View root = inflater.inflate(LayoutIds.resultLayout, container, false);
		primaryText = (TextView)root.findViewById(ViewIds.resultPrimaryText);
		primaryText.setText(K().getString(StringIds.resultPrimaryFormat, x, y, z));

		secondaryText = (TextView)root.findViewById(ViewIds.resultSecondaryText);
		secondaryText.setText(K().getString(StringIds.resultSecondaryFormat, x, y, z));
		return root;
	}
}
