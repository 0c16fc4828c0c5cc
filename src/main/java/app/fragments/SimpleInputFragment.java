/*
 * A form that uses only the inputs inherited from BaseFormFragment. It binds, fills and restores
 * through the base class unchanged. Here it supplies its layout and its factory. newInstance
 * creates the fragment and passes the builder to setParams. Three inputs must be integer text and
 * two must be double text, each passing a greaterThan-zero check, and the integer and double
 * errors each have their own message string.
 */
package app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.validation.DoubleValidator;
import app.validation.IntegerValidator;
import matcher.EmptyStringChecker;
import matcher.ValidationRule;
import model.MicroscopeParamsBuilder;

/**
 * Form fragment with the spareLayoutI layout; addValidators attaches validation rules to its five
 * inputs and a range check to two of them.
 */
public class SimpleInputFragment extends BaseFormFragment {
    public static BaseFormFragment newInstance(MicroscopeParamsBuilder params) {
        BaseFormFragment fragment = new SimpleInputFragment();
        setParams(fragment, params);
        return fragment;
    }

    @Override
    protected void addValidators() {
        // These are the same rules and messages the detailed form uses for these five base fields.
        ValidationRule integerRule = IntegerValidator.of(EmptyStringChecker.greaterThan(0));
        ValidationRule nonZeroDouble = DoubleValidator.of(EmptyStringChecker.greaterThan(0.0d));
        String integerError = getResources().getString(StringIds.spareStringE);
        String doubleError = getResources().getString(StringIds.spareStringC);
        addValidatedField(secondaryInput, integerRule, integerError);
        addValidatedField(tertiaryInput, integerRule, integerError);
        addValidatedField(quaternaryInput, integerRule, integerError);
        addValidatedField(primaryInput, nonZeroDouble, doubleError);
        addValidatedField(quinaryInput, nonZeroDouble, doubleError);

        // Edits to either primaryInput or quinaryInput re-run the inherited validateRanges.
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
    protected void restoreParams() {
        // This override only delegates, so restoring behaves exactly as in BaseFormFragment.
        super.restoreParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.spareLayoutI, container, false);
    }
}
