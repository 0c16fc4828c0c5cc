/*
 * Extends the base form with four more inputs: a pinhole value and three STED values (a
 * wavelength, a percentage and a saturation factor). bindInputs finds these fields on the host
 * activity and appends them to inputFields. addValidators gives every field a rule and an error
 * text. fillParams copies non-empty text into a MicroscopeParamsBuilder and a nested StedParams,
 * and restoreParams writes saved values back. The percentage is a whole number in the form but a
 * fraction in the model, so fillParams and restoreParams convert in opposite directions.
 */
package app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.validation.DoubleValidator;
import app.validation.FormUtils;
import app.validation.IntegerValidator;
import com.obsania.nyquistcalculator.util.NullableValue;
import matcher.EmptyStringChecker;
import matcher.ValidationRule;
import model.ImagingSettings;
import model.MicroscopeParamsBuilder;
import model.StedParams;
import model.StedParamsBuilder;

public class DetailedInputFragment extends BaseFormFragment {
    EditText pinholeField;
    EditText stedWavelengthField;
    EditText sted3XPercentField;
    EditText saturationFactorField;

    public static BaseFormFragment newInstance(MicroscopeParamsBuilder params) {
        BaseFormFragment fragment = new DetailedInputFragment();
        setParams(fragment, params);
        return fragment;
    }

    @Override
    protected void addValidators() {
        // integerRule accepts text that parses as an int and passes greaterThan(0); nonZeroDouble
        // does the same for doubles with greaterThan(0.0d).
        ValidationRule integerRule = IntegerValidator.of(EmptyStringChecker.greaterThan(0));
        ValidationRule nonZeroDouble = DoubleValidator.of(EmptyStringChecker.greaterThan(0.0d));
        String integerError = getResources().getString(StringIds.spareStringE);
        String doubleError = getResources().getString(StringIds.spareStringC);

        addValidatedField(secondaryInput, integerRule, integerError);
        addValidatedField(tertiaryInput, integerRule, integerError);
        addValidatedField(quaternaryInput, integerRule, integerError);

        // pinholeField and stedWavelengthField share the integer rule. sted3XPercentField holds
        // whole percent values, which fillParams turns into a fraction.
        addValidatedField(pinholeField, integerRule, integerError);
        addValidatedField(stedWavelengthField, integerRule, integerError);
        // The bounds -1 and 101 are both excluded, which leaves whole percentages 0 through 100:
        // "100" passes, "101" and "-1" fail.
        addValidatedField(sted3XPercentField, IntegerValidator.of(EmptyStringChecker.allOf(EmptyStringChecker.greaterThan(-1), EmptyStringChecker.lessThan(101))), getResources().getString(StringIds.spareStringF));
        addValidatedField(saturationFactorField, nonZeroDouble, doubleError);

        addValidatedField(primaryInput, nonZeroDouble, doubleError);
        addValidatedField(quinaryInput, nonZeroDouble, doubleError);

        // One watcher serves both primaryInput and quinaryInput, so an edit to either one re-runs
        // the inherited validateRanges.
        TextWatcher rangeChecker = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {
                validateRanges();
            }
        };

        primaryInput.addTextChangedListener(rangeChecker);
        quinaryInput.addTextChangedListener(rangeChecker);

    }

    @Override
    protected void bindInputs() {
        // The base fields are bound and listed first, and these four are appended after them in
        // inputFields.
        super.bindInputs();

        // The views are looked up on the activity, not on the fragment's own view, so this needs
        // the layout already attached; otherwise findViewById returns null.
        pinholeField = getActivity().findViewById(ViewIds.viewIdS);
        stedWavelengthField = getActivity().findViewById(ViewIds.viewIdV);
        sted3XPercentField = getActivity().findViewById(ViewIds.viewIdU);
        saturationFactorField = getActivity().findViewById(ViewIds.viewIdW);

        inputFields.add(pinholeField);
        inputFields.add(stedWavelengthField);
        inputFields.add(sted3XPercentField);
        inputFields.add(saturationFactorField);
    }

    @Override
    public MicroscopeParamsBuilder fillParams(MicroscopeParamsBuilder builder) {
        // Base fields are filled first. The pinhole is null when pinholeField's text matches
        // nothing(). Otherwise it is parsed with Integer.parseInt, which throws on text that is
        // not an integer.
        builder = super.fillParams(builder);
        Integer pinhole = FormUtils.matches(FormUtils.getText(pinholeField), EmptyStringChecker.nothing()) ? null : FormUtils.getInt(pinholeField);
        builder = builder.withBackProjectedPinhole(pinhole);

        // Each STED setter is called only when its field has text, so an empty field leaves that
        // value unset in StedParams.
        StedParamsBuilder stedBuilder = StedParamsBuilder.create();
        if (!FormUtils.matches(FormUtils.getText(stedWavelengthField), EmptyStringChecker.nothing())) {
            stedBuilder = stedBuilder.withStedWavelength(FormUtils.getInt(stedWavelengthField));
        }
        if (!FormUtils.matches(FormUtils.getText(sted3XPercentField), EmptyStringChecker.nothing())) {
            // A whole percent becomes a fraction: "45" gives 0.45. The 100.0d keeps the division
            // in floating point, where an integer /100 would give 0.
            stedBuilder = stedBuilder.withSted3XPercentage(FormUtils.getInt(sted3XPercentField) / 100.0d);
        }
        if (!FormUtils.matches(FormUtils.getText(saturationFactorField), EmptyStringChecker.nothing())) {
            stedBuilder = stedBuilder.withSaturationFactor(FormUtils.getDouble(saturationFactorField));
        }
        // A StedParams is built and attached even when all three STED fields are empty.
        return builder.withStedParams(stedBuilder.build());
    }

    @Override
    protected void restoreParams() {
        super.restoreParams();
        // The base restore has already run; with no saved builder there is nothing more to fill.
        if (this.savedParamsValue == null) return;

        ImagingSettings settingsValue = savedParamsValue.build();
        NullableValue<Integer> backPinhole = settingsValue.optionalBackProjectedPinhole();
        if (backPinhole.isPresent()) {
            pinholeField.setText(String.valueOf(backPinhole.get()));
        }
        StedParams stedValue = settingsValue.getStedParams();
        // A null StedParams stops restoring here, after the pinhole.
        if (stedValue == null) {
            return;
        }

        NullableValue<Integer> stedWavelength = stedValue.optionalStedWavelength();
        if (stedWavelength.isPresent()) {
            stedWavelengthField.setText(String.valueOf(stedWavelength.get()));
        }

        NullableValue<Double> sted3X = stedValue.optionalSted3XPercentage();
        if (sted3X.isPresent()) {
            // This reverses fillParams. Rounding matters: 0.29 * 100.0 evaluates to
            // 28.999999999999996, which a plain (int) cast would turn into 28, while Math.round
            // gives 29.
            int percentage = (int) Math.round(sted3X.get() * 100.0d);
            sted3XPercentField.setText(String.valueOf(percentage));
        }

        NullableValue<Double> sat = stedValue.optionalSaturationFactor();
        if (sat.isPresent()) {
            // String.valueOf on a double keeps the decimal point, so 2.0 shows as "2.0".
            saturationFactorField.setText(String.valueOf(sat.get()));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(LayoutIds.spareLayoutJ, container, false);
    }

}
