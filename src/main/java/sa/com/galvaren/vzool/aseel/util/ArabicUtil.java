/*
 * Replaces characters in code points 1632–1641 and 1776–1785 with ASCII digits, leaving everything
 * else; null yields an empty string.
 */
package sa.com.galvaren.vzool.aseel.util;

public class ArabicUtil {

    public static String formatNumbers(String str) {
        if (str == null) {
            return "";
        }
        char[] chars = new char[str.length()];
        for (int index = 0; index < str.length(); ++index) {
            char c = str.charAt(index);
            // Subtracting 1584 or 1728 maps each range's first code point to 48, ASCII '0'; e.g.
            // 1637 becomes 53, '5'.
            if ((int) c >= 1632 && (int) c <= 1641){
                c -= 1584;
            }else if ((int) c >= 1776 && (int) c <= 1785){
                c -= 1728;
            }
            chars[index] = c;
        }
        return new String(chars);
    }
}
