/*
 * Main calculator screen: a spinner of five microscope types picks the child form that fills the
 * form container. The calculate button validates that form, builds imaging settings with the
 * chosen type and opens the result screen. Switching type hands the current form's builder to the
 * new form, and onPause saves it to a file that seeds the first form shown. The spinner position
 * indexes microscopeTypeArray, so the titles, the array and the spinner items must all follow the
 * EnumSet's order.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.validation.FormUtils;
import app.validation.ParamsSerializer;
import microscope.CalculatorFactory;
import microscope.NyquistRate;
import model.ImagingSettings;
import model.MicroscopeParamsBuilder;
import model.MicroscopeType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class NyquistFormFragment extends Fragment {

	private Spinner microscopeSpinner;
	private Button calculateButton;
	/**
	 * The form that reset and validation act on. It is set whenever the spinner picks a new form,
	 * and re-read from the container in onActivityCreated.
	 */
	private BaseFormFragment currentForm;

	/**
	 * An EnumSet iterates in enum declaration order, not in the order listed here; the titles and
	 * the array both follow that iteration, which keeps spinner positions aligned.
	 */
	private static final EnumSet microscopeTypes = EnumSet.of(
			MicroscopeType.CONFOCAL,
			MicroscopeType.WIDEFIELD,
			MicroscopeType.SPINNING_DISK,
			MicroscopeType.FOUR_PI,
			MicroscopeType.STED);
	private static final MicroscopeType[] microscopeTypeArray = (MicroscopeType[])microscopeTypes.toArray(new MicroscopeType[microscopeTypes.size()]);

	private void resetForm() {
		currentForm.clearForm();
	}

	private boolean isFormValid() {
		return currentForm.validateAllForm();
	}

	/**
	 * Four types share the simple form and STED gets the detailed one; each new form receives the
	 * builder to restore from.
	 */
	private Fragment createFormFragment(MicroscopeType type, MicroscopeParamsBuilder builder) {
		switch (type) {
			case CONFOCAL:
			case WIDEFIELD:
			case FOUR_PI:
			case SPINNING_DISK:
				return SimpleInputFragment.newInstance(builder);

			case STED:
				return DetailedInputFragment.newInstance(builder);

			default:
				throw new IllegalArgumentException(type + "unknown");
		}
	}

	private String formTagFor(MicroscopeType type) {
		switch (type) {
			case CONFOCAL:
			case WIDEFIELD:
			case FOUR_PI:
			case SPINNING_DISK:
				return "simple_nyquist_form_fragment";

			case STED:
				return "sted_nyquist_form_fragment";

			default:
				throw new IllegalArgumentException(type + "unknown");
		}
	}

	/**
	 * Reads the values of the form currently in the container, or returns null when no form has
	 * been added yet.
	 */
	private MicroscopeParamsBuilder savedParams() {
		BaseFormFragment form = (BaseFormFragment)getChildFragmentManager().findFragmentById(ViewIds.formContainer);
		if (form == null) {
			return null;
		}
		return form.collectParams();
	}

	private void showIncompleteToast() {
		Toast.makeText(
				getActivity().getApplicationContext(),
				getResources().getString(StringIds.incompleteMessage),
				Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Replaces the whole screen in the activity container and adds the change to the back stack,
	 * so Back returns to the form screen.
	 */
	private void showResult(NyquistRate rate) {
		ResultFragment result = ResultFragment.newInstance(rate);
		getActivity().getSupportFragmentManager()
				.beginTransaction()
				.replace(ViewIds.fragmentContainer, result, "nyquist_result_fragment")
				.addToBackStack(null)
				.commit();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called and the reset item does not appear.
		setHasOptionsMenu(true);
	}


	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(LayoutIds.formLayout, container, false);
		calculateButton = result.findViewById(ViewIds.calculateButton);
		return result;
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		List titles = new ArrayList(microscopeTypes.size());

		Resources resources = getResources();
		// getIdentifier searches only this package, so the title strings resolve only if they are
		// packaged under it.
		String packageName = "com.obsania.nyquistcalculator.app";
		// Each title comes from a string resource named after the enum constant and looked up at
		// runtime; a missing name gives id 0, and getString then throws.
		for (Object type: microscopeTypes) {
			titles.add(
					resources.getString(resources.getIdentifier("MicroscopeType." + ((MicroscopeType)type).name(), "string", packageName)));
		}

		MicroscopeTypeAdapter adapter = new MicroscopeTypeAdapter();
		adapter.setItems(titles);

		FrameLayout spinnerContainer = getActivity().findViewById(ViewIds.spinnerContainer);
		// The spinner is inflated into a container in the activity, outside this fragment's view,
		// which is why it is found through the activity below.
		spinnerContainer.addView(LayoutInflater.from(getActivity()).inflate(LayoutIds.spinnerLayout, spinnerContainer, false));

		microscopeSpinner = getActivity().findViewById(ViewIds.microscopeSpinnerView);
		microscopeSpinner.setAdapter(adapter);

		microscopeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView adapterView, View view, int pos, long l) {
				FragmentManager fragmentManager = getChildFragmentManager();
				MicroscopeType type = microscopeTypeArray[pos];
				String tag = formTagFor(type);
				// Tags are per form, not per type. Example: going from CONFOCAL to WIDEFIELD finds
				// "simple_nyquist_form_fragment" already present, so the existing form and its
				// values are kept.
				if (fragmentManager.findFragmentByTag(tag) != null) {
					return;
				}
				// The values of the form being replaced come first; with no form yet, the builder
				// that onPause saved to file is used, and that may be null too.
				MicroscopeParamsBuilder params = savedParams();

				if (params == null) {
					params = (MicroscopeParamsBuilder)ParamsSerializer.load(getActivity(), "synced_params_builder.ser");
				}

				Fragment fragment = createFormFragment(type, params);
				fragmentManager.beginTransaction().replace(ViewIds.formContainer, fragment, tag).commit();
				// From here on, reset and calculate act on the new form.
				currentForm = (BaseFormFragment)fragment;
			}

			@Override public void onNothingSelected(AdapterView adapterView) {

			}
		});

		// After the activity is recreated, the fragment manager restores the child form, so
		// currentForm is read back from the container. On a first launch this is null until the
		// spinner's first selection.
		currentForm = (BaseFormFragment)getChildFragmentManager().findFragmentById(ViewIds.formContainer);

		calculateButton.setOnClickListener(new View.OnClickListener() {

			@Override public void onClick(View v) {
				FormUtils.hideKeyboard(getActivity());

				// Invalid or incomplete input only shows a toast; validateAllForm has already
				// marked the failing fields.
				if (!isFormValid()) {
					showIncompleteToast();
					return;
				}

				ImagingSettings params = buildParams();
				// The calculator is chosen by the type that buildParams set from the spinner.
				NyquistRate rate = CalculatorFactory.forType(params.getMicroscopeType()).calculate(params);

				showResult(rate);
			}
		});
	}

	/**
	 * Saves on every pause so that a later start can refill the form; params is null when no form
	 * is in the container.
	 */
	@Override public void onPause() {
		super.onPause();
		MicroscopeParamsBuilder params = savedParams();
		ParamsSerializer.save(getActivity(), params, "synced_params_builder.ser");
	}

	/**
	 * Uses only the current form's field values, because newParams ignores the restored builder,
	 * and then sets the type from the spinner's current position.
	 */
	public ImagingSettings buildParams() {
		return currentForm.newParams()
				.setType(microscopeTypeArray[microscopeSpinner.getSelectedItemPosition()])
				.build();
	}


	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(MenuIds.mainMenu, menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		Log.d("LogOnSelected", String.valueOf(item.getItemId()));
		// Only the reset item is handled here; any other item goes to the default handling.
		if (item.getItemId() == ViewIds.resetMenuItem) {
			resetForm();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Adapter holding the localized titles in the same order as microscopeTypeArray. Dropdown rows
	 * and the closed spinner use separate layouts, told apart by the view's tag.
	 */
	private class MicroscopeTypeAdapter extends BaseAdapter {

		private List items = new ArrayList();

		private String labelAt(int pos) {
			// Positions outside the list show an empty label instead of throwing.
			return pos >= 0 && pos < items.size() ? (String)items.get(pos) : "";
		}

		/**
		 * Appends instead of replacing, so a second call lists every title twice.
		 */
		public void setItems(List items) {
			this.items.addAll(items);
		}

		@Override public int getCount() {
			return items.size();
		}

		@Override public View getDropDownView(int pos, View view, ViewGroup viewGroup) {
			// A recycled view is reused only if this method made it, because views for the closed
			// spinner carry a different tag and layout. Example: a view tagged "NON_DROPDOWN" is
			// discarded and a new dropdown row is inflated.
			boolean reuse = view != null && view.getTag().toString().equals("DROPDOWN");
			if (!reuse) {
				view = LayoutInflater.from(getActivity()).inflate(LayoutIds.dropdownItemLayout, viewGroup, false);
				view.setTag("DROPDOWN");
			}
			TextView textView = view.findViewById(android.R.id.text1);

			textView.setText(labelAt(pos));

			return view;
		}

		@Override public Object getItem(int pos) {
			return items.get(pos);
		}

		@Override public long getItemId(int pos) {
			return pos;
		}

		@Override public View getView(int pos, View view, ViewGroup viewGroup) {
			boolean reuse = view != null && view.getTag().toString().equals("NON_DROPDOWN");
			if (!reuse) {
				view = LayoutInflater.from(getActivity()).inflate(LayoutIds.spinnerItemLayout, viewGroup, false);
				view.setTag("NON_DROPDOWN");
			}
			TextView textView = view.findViewById(android.R.id.text1);

			textView.setText(labelAt(pos));

			return view;
		}
	}
}
