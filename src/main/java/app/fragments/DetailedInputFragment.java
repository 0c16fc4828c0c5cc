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

/**
 * Extends the simple form with four extra fields that fill the back-projected pinhole and the STED
 * parameters.
 */
public class DetailedInputFragment extends BaseFormFragment {
    EditText minField;
    EditText maxField;
    EditText percentField;
    EditText valueField;

    public static BaseFormFragment newInstance(MicroscopeParamsBuilder params) {
        BaseFormFragment fragment = new DetailedInputFragment();
        setParams(fragment, params);
        return fragment;
    }

    @Override
    protected void onPauseForm() {
        ValidationRule integerRule = IntegerValidator.of(EmptyStringChecker.greaterThan(0));
        ValidationRule nonZeroDouble = DoubleValidator.of(EmptyStringChecker.greaterThan(0.0d));
        String integerError = getResources().getString(StringIds.spareStringE);
        String doubleError = getResources().getString(StringIds.spareStringC);

        addValidatedField(secondaryInput, integerRule, integerError);
        addValidatedField(tertiaryInput, integerRule, integerError);
        addValidatedField(quaternaryInput, integerRule, integerError);

        // minField and maxField share the integer rule. percentField holds whole percent values,
        // which fillParams turns into a fraction.
        addValidatedField(minField, integerRule, integerError);
        addValidatedField(maxField, integerRule, integerError);
        addValidatedField(percentField, IntegerValidator.of(EmptyStringChecker.allOf(EmptyStringChecker.greaterThan(-1), EmptyStringChecker.lessThan(101))), getResources().getString(StringIds.spareStringF));
        addValidatedField(valueField, nonZeroDouble, doubleError);

        addValidatedField(primaryInput, nonZeroDouble, doubleError);
        addValidatedField(quinaryInput, nonZeroDouble, doubleError);

        // Shared by both watched fields, as in SimpleInputFragment.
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
        // The base inputs are bound first. The four extra fields are then added to inputFields so
        // they are handled along with the rest.
        super.bindInputs();

        minField = getActivity().findViewById(ViewIds.viewIdS);
        maxField = getActivity().findViewById(ViewIds.viewIdV);
        percentField = getActivity().findViewById(ViewIds.viewIdU);
        valueField = getActivity().findViewById(ViewIds.viewIdW);

        inputFields.add(minField);
        inputFields.add(maxField);
        inputFields.add(percentField);
        inputFields.add(valueField);
    }

    @Override
    public MicroscopeParamsBuilder fillParams(MicroscopeParamsBuilder builder) {
        // Base fields are filled first. The pinhole is null when minField's text matches
        // nothing(). Otherwise it is parsed with Integer.parseInt, which throws on text that is
        // not an integer.
        builder = super.fillParams(builder);
        Integer min = FormUtils.matches(FormUtils.getText(minField), EmptyStringChecker.nothing()) ? null : FormUtils.getInt(minField);
        builder = builder.withBackProjectedPinhole(min);

        // Each STED value is set only when its field's text does not match nothing(); the others
        // keep the builder's defaults. The STED params are always attached, even when no field is
        // set.
        StedParamsBuilder stedBuilder = StedParamsBuilder.create();
        if (!FormUtils.matches(FormUtils.getText(maxField), EmptyStringChecker.nothing())) {
            stedBuilder = stedBuilder.withExcitationWavelength(FormUtils.getInt(maxField));
        }
        if (!FormUtils.matches(FormUtils.getText(percentField), EmptyStringChecker.nothing())) {
            // Percent is stored as a fraction, so 25 becomes 0.25.
            stedBuilder = stedBuilder.withSted3XPercentage(FormUtils.getInt(percentField) / 100.0d);
        }
        if (!FormUtils.matches(FormUtils.getText(valueField), EmptyStringChecker.nothing())) {
            stedBuilder = stedBuilder.withSaturationFactor(FormUtils.getDouble(valueField));
        }
        return builder.withStedParams(stedBuilder.build());
    }

    @Override
    protected void restoreParams() {
        super.restoreParams();
        // With no saved params, the fields keep their current text.
        if (this.savedParamsValue == null) return;

        ImagingSettings settingsValue = savedParamsValue.build();
        NullableValue<Integer> backPinhole = settingsValue.optionalBackProjectedPinhole();
        if (backPinhole.isPresent()) {
            minField.setText(String.valueOf(backPinhole.get()));
        }
        StedParams stedValue = settingsValue.getStedParams();
        // Without STED params, only the pinhole field is restored.
        if (stedValue == null) {
            return;
        }

        NullableValue<Integer> excitation = stedValue.optionalExcitationWavelength();
        if (excitation.isPresent()) {
            maxField.setText(String.valueOf(excitation.get()));
        }

        NullableValue<Double> sted3X = stedValue.optionalSted3XPercentage();
        if (sted3X.isPresent()) {
            // This is the inverse of fillParams. It rounds rather than truncates, because 0.29 *
            // 100.0 is 28.999999999999996, which a cast alone would turn into 28.
            int percentage = (int) Math.round(sted3X.get() * 100.0d);
            percentField.setText(String.valueOf(percentage));
        }

        NullableValue<Double> sat = stedValue.optionalSaturationFactor();
        if (sat.isPresent()) {
            valueField.setText(String.valueOf(sat.get()));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.spareLayoutJ, container, false);
    }

}
