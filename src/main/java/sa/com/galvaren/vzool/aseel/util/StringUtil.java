/*
 * Formats whole numbers with commas as thousands separators.
 */
package sa.com.galvaren.vzool.aseel.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class StringUtil {
    /**
     * Uses US locale symbols with ',' grouping, so 1234567 gives "1,234,567" and -9876 gives
     * "-9,876".
     */
    public static String ThousandsSeparator(final long i) {
        final DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        final DecimalFormatSymbols decimalFormatSymbols = df.getDecimalFormatSymbols();

        decimalFormatSymbols.setGroupingSeparator(',');
        df.setDecimalFormatSymbols(decimalFormatSymbols);

        return df.format(i);
    }
}
