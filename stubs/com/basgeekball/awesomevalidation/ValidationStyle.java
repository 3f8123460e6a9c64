/* Stand-in for AwesomeValidation's ValidationStyle (not served); BASIC shows errors on the fields. */
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
