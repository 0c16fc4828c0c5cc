/*
 * Base for the input forms: it binds five text fields from the activity's views and refills them
 * from a serialized parameter builder passed as an argument. It also attaches a validator to each
 * field and turns the field text back into a builder. The lifecycle fixes the order:
 * onActivityCreated binds the views and then restores values, while onStart adds validators once
 * and validates without showing errors. validateAll needs every bound field to have a validator,
 * and it also requires the first field's value to be below the fifth's.
 */
package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.validation.FieldValidator;
import app.validation.FormUtils;
import model.ImagingSettings;
import model.MicroscopeParamsBuilder;
import com.obsania.nyquistcalculator.util.NullableValue;
import com.google.common.base.Preconditions;
import matcher.EmptyStringChecker;
import matcher.ValidationRule;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseFormFragment extends Fragment {

	/**
	 * Fields in binding order; clearForm and validateAll walk this list.
	 */
	ArrayList inputFields = new ArrayList();
	/**
	 * Maps each EditText to its FieldValidator. validatorFor returns null for an unregistered
	 * field, and onStart relies on that to decide whether addValidators still has to run.
	 */
	HashMap validators = new HashMap();
	EditText primaryInput;
	EditText secondaryInput;
	EditText tertiaryInput;
	EditText quaternaryInput;
	EditText quinaryInput;
	/**
	 * Builder restored from the arguments. collectParams fills it instead of a new one, and
	 * clearForm drops it.
	 */
	MicroscopeParamsBuilder savedParamsValue;

	private void registerValidator(EditText field, FieldValidator validator) {
		validators.put(field, validator);
	}
	/**
	 * Subclasses register their fields here through addValidatedField; onStart calls it only while
	 * the first field has no validator.
	 */
	protected abstract void addValidators();

	/**
	 * Stores the builder under the same key that getArgParams reads, so restoreParams can refill
	 * the fields from it later.
	 */
	public static void setParams(BaseFormFragment form, MicroscopeParamsBuilder builder) {
		Bundle args = new Bundle();
		args.putSerializable("microscopic_params", builder);
		form.setArguments(args);
	}

	protected final void addValidatedField(
			final EditText field, final ValidationRule rule, final String errorMessage) {
		// The validator checks the field's current text against the rule and sets the message only
		// on failure; it never clears the error itself.
		FieldValidator validator = new FieldValidator(field) {
			@Override protected boolean validate() {
				boolean valid = FormUtils.matches(FormUtils.getText(field), rule);
				if (!valid) {
					field.setError(errorMessage);
				}
				return valid;
			}
		};

		// The validator is added as a text watcher and also stored in the map, so validateAll and
		// validateRanges can reach it through validatorFor.
		field.addTextChangedListener(validator);
		registerValidator(field, validator);
	}

	/**
	 * Returns true only when the first and fifth fields are both valid and non-empty and the first
	 * is not less than the fifth; in that case both fields get an error. Missing or invalid input
	 * returns false and leaves reporting to the per-field checks. Example: 1.4 and 1.518 return
	 * false and clear both errors, while 1.5 and 1.5 return true because equal values count as out
	 * of range.
	 */
	protected boolean validateRanges() {
		FieldValidator primaryValidator = validatorFor(primaryInput);
		FieldValidator quinaryValidator = validatorFor(quinaryInput);

		boolean primaryValidation = primaryValidator.checkAndShowError(false);
		boolean primaryNotEmpty = !primaryValidator.isEmpty();

		boolean quinaryValidation = quinaryValidator.checkAndShowError(false);
		boolean quinaryNotEmpty = !quinaryValidator.isEmpty();

		// A field that passes its own check loses any earlier range error before the two values
		// are compared.
		if (primaryValidation && primaryNotEmpty) {
			clearError(primaryInput);
		}
		if (quinaryValidation && quinaryNotEmpty) {
			clearError(quinaryInput);
		}
		if (!primaryNotEmpty || !primaryValidation || !quinaryNotEmpty || !quinaryValidation) {
			return false;
		}

		if (FormUtils.getDouble(primaryInput) >= FormUtils.getDouble(quinaryInput)) {
			showError(primaryInput, getResources().getString(StringIds.primaryRequiredError));
			showError(quinaryInput, getResources().getString(StringIds.secondaryRequiredError));
			return true;
		}

		clearError(primaryInput);
		clearError(quinaryInput);

		return false;
	}

	/**
	 * Empties every bound field and its error, and forgets the restored builder so collectParams
	 * starts from a new one. It then revalidates without showing errors and puts focus back on the
	 * first field.
	 */
	public final void clearForm() {
		for (Object o: inputFields) {
			final EditText field = (EditText)o;

			field.setText(null);
			field.setError(null);
		}

		savedParamsValue = null;
		validateAll(false);
		primaryInput.requestFocus();
	}

	/**
	 * Views are looked up in the whole activity rather than this fragment's own view, so the form
	 * layout must already be in the activity's hierarchy when this runs.
	 */
	protected void bindInputs() {
		Activity activity = getActivity();

		primaryInput = activity.findViewById(ViewIds.primaryInput);
		secondaryInput = activity.findViewById(ViewIds.secondInput);
		tertiaryInput = activity.findViewById(ViewIds.thirdInput);
		quaternaryInput = activity.findViewById(ViewIds.fourthInput);
		quinaryInput = activity.findViewById(ViewIds.fifthInput);

		// A form shown again gets new views, so the fields of its old views are dropped.
		inputFields.clear();
		inputFields.add(primaryInput);
		inputFields.add(secondaryInput);
		inputFields.add(tertiaryInput);
		inputFields.add(quaternaryInput);
		inputFields.add(quinaryInput);
	}

	public MicroscopeParamsBuilder getArgParams() {
		Bundle args = getArguments();
		if (args == null) {
			return null;
		}
		return (MicroscopeParamsBuilder)args.getSerializable("microscopic_params");
	}

	/**
	 * Reads the fields into a fresh builder and ignores any restored one.
	 */
	public MicroscopeParamsBuilder newParams() {
		return fillParams(null);
	}

	@Override public void onStart() {
		super.onStart();
		// Fields keep their validators and watchers across stop and start; new views get their own.
		if (validatorFor(primaryInput) == null) addValidators();
		validateAll(false);
	}

	/**
	 * A null builder is replaced by a new one. Each field with empty text passes null; the first
	 * and fifth fields are parsed as doubles and the other three as integers. Example: texts
	 * "1.4", "488", "", "100", "1.518" set 1.4, 488, null, 100 and 1.518.
	 */
	public MicroscopeParamsBuilder fillParams(MicroscopeParamsBuilder builder) {
		builder = builder != null ? builder : new MicroscopeParamsBuilder();

		Double primary = EmptyStringChecker.instance().isEmpty(FormUtils.getText(primaryInput)) ? null : FormUtils.getDouble(primaryInput);
		Integer secondary = EmptyStringChecker.instance().isEmpty(FormUtils.getText(secondaryInput)) ? null : FormUtils.getInt(secondaryInput);
		Integer tertiary = EmptyStringChecker.instance().isEmpty(FormUtils.getText(tertiaryInput)) ? null : FormUtils.getInt(tertiaryInput);
		Integer quaternary = EmptyStringChecker.instance().isEmpty(FormUtils.getText(quaternaryInput)) ? null : FormUtils.getInt(quaternaryInput);
		Double quinary = EmptyStringChecker.instance().isEmpty(FormUtils.getText(quinaryInput)) ? null : FormUtils.getDouble(quinaryInput);

		builder = builder
				.setNumericalAperture(primary)
				.setExcitationWavelength(secondary)
				.setEmissionWavelength(tertiary)
				.setPhotonCount(quaternary)
				.setImmersionRefractiveIndex(quinary);
		return builder;
	}

	/**
	 * Fills the restored builder in place when there is one, and a new builder otherwise.
	 */
	public MicroscopeParamsBuilder collectParams() {
		return fillParams(savedParamsValue);
	}

	protected FieldValidator validatorFor(EditText field) {
		return (FieldValidator)validators.get(field);
	}

	public final boolean validateAllForm() {
		return validateAll(true);
	}

	void clearError(EditText field) {
		field.setError(null);
	}

	/**
	 * Keeps the argument builder for collectParams, then writes each value the built settings hold
	 * into its field; fields without a value are left as they are. This must run after bindInputs,
	 * because it writes into the bound fields.
	 */
	protected void restoreParams() {
		MicroscopeParamsBuilder params = getArgParams();
		savedParamsValue = params;
		if (params == null) return;
		ImagingSettings settings = params.build();

		NullableValue primary = settings.optionalNumericalAperture();
		if (primary.isPresent()) {
			primaryInput.setText(String.valueOf(primary.get()));
		}

		NullableValue secondary = settings.optionalExcitationWavelength();
		if (secondary.isPresent()) {
			secondaryInput.setText(String.valueOf(secondary.get()));
		}

		NullableValue tertiary = settings.optionalEmissionWavelength();
		if (tertiary.isPresent()) {
			tertiaryInput.setText(String.valueOf(tertiary.get()));
		}

		NullableValue quaternary = settings.optionalPhotonCount();
		if (quaternary.isPresent()) {
			quaternaryInput.setText(String.valueOf(quaternary.get()));
		}

		NullableValue quinary = settings.optionalImmersionRefractiveIndex();
		if (quinary.isPresent()) {
			quinaryInput.setText(String.valueOf(quinary.get()));
		}
	}

	void showError(EditText field, String message) {
		field.setError(message);
	}

	/**
	 * Runs every field's validator and keeps going after a failure, so each field gets its own
	 * check. checkNotNull throws if a bound field has no validator, which happens when
	 * addValidators did not register all five fields.
	 */
	protected boolean validateAll(boolean showErrors) {
		boolean totalValidation = true;
		for (Object inputField : inputFields) {
			EditText field = (EditText)inputField;
			FieldValidator validator = validatorFor(field);
			Preconditions.checkNotNull(validator);

			if (!validator.checkAndShowError(showErrors)) {
				totalValidation = false;
			}
		}
		// validateRanges runs after the loop, so any range errors it sets are the last ones
		// written to the first and fifth fields.
		return !validateRanges() && totalValidation;
	}

	/**
	 * Binding comes before restoring because restoreParams writes into the bound fields; both run
	 * before onStart adds the validators.
	 */
	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindInputs();
		restoreParams();
	}
}
