/*
 * Stand-in for the AwesomeValidation library (not served): each field is checked against its
 * regular expression, and a field that does not match gets the message as its error.
 */
package com.basgeekball.awesomevalidation;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private static class Rule {
        final EditText field;
        final Pattern pattern;
        final String message;

        Rule(EditText field, Pattern pattern, String message) {
            this.field = field;
            this.pattern = pattern;
            this.message = message;
        }
    }

    private final List<Rule> rules = new ArrayList<>();

    /**
     * The style is ignored here; the library uses it to choose how errors are shown.
     */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(EditText field, String regex, String message) {
        rules.add(new Rule(field, Pattern.compile(regex), message));
    }

    /** True when every field matches; each one that does not gets its error shown. */
    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            if (rule.pattern.matcher(rule.field.getText().toString()).matches()) {
                rule.field.setError(null);
            } else {
                rule.field.setError(rule.message);
                valid = false;
            }
        }
        return valid;
    }

    public void clear() {
        for (Rule rule : rules) rule.field.setError(null);
    }
}
