package app.validation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.obsania.nyquistcalculator.app.App;
import app.fragments.StringIds;
import matcher.EmptyStringChecker;

/**
 * Registered as a TextWatcher, so every edit runs checkAndShowError(true).
 */
public abstract class FieldValidator implements TextWatcher {
    protected final EditText editText;

    public FieldValidator(EditText edit) {
        this.editText = edit;
    }

    public final boolean isEmpty() {
        return FormUtils.matches(FormUtils.getText(editText), EmptyStringChecker.nothing());
    }

    /**
     * With forceCheck set and isEmpty() true, the field gets the spareStringG error and false is
     * returned. Otherwise isEmpty() true returns true, and only when it is false does the
     * subclass's validate() decide.
     */
    public final boolean checkAndShowError(boolean forceCheck) {
        if (forceCheck && isEmpty()) {
            // The application context supplies the string without needing an Activity.
            Context context = App.getAppContext();
            editText.setError(context.getResources().getString(StringIds.spareStringG));
            return false;
        } else {
            if (isEmpty()) return true;
            return validate();
        }
    }

    protected abstract boolean validate();

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        checkAndShowError(true);
    }
}
