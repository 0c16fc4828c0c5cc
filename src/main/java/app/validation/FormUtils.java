/*
 * Reads widget text as a String, int or double, and checks a value against a ValidationRule. It
 * can also hide the soft keyboard. getInt and getDouble parse the raw text and throw
 * NumberFormatException on empty or non-numeric text, so callers test the text with a rule first.
 */
package app.validation;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import matcher.ValidationRule;

/* Utility routines for getting string values out of widgets, and matching against ValidationRules */
public abstract class FormUtils {
    public static boolean matches(Object value, ValidationRule rule) {
        return rule.matches(value);
    }

    public static double getDouble(EditText editText) {
        return Double.parseDouble(editText.getText().toString());
    }

    public static int getInt(EditText editText) {
        return Integer.parseInt(editText.getText().toString());
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            input.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static String getText(TextView editText) {
        return editText.getText().toString();
    }

}
