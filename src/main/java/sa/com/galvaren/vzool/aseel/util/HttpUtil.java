/*
 * Classifies HTTP status codes using two fixed lists. isCacheRequired checks the cache list and
 * isBadResponse checks the error list. Code 451 is in both lists, so both checks return true for
 * it, and a null or unlisted code gets false from each.
 */
package sa.com.galvaren.vzool.aseel.util;

import java.util.Arrays;
import java.util.List;

public class HttpUtil {

    private static final List<Integer> httpBadCodesToCache = Arrays.asList(
            304, 404, 408, 410, 451, 503, 504
    );

    private static final List<Integer> httpBadCodesToError = Arrays.asList(
            400, 403, 405, 406, 407, 409,
            411, 412, 413, 414, 415, 416, 417,
            426, 428, 429, 431, 451, 500, 501,
            502, 505, 511
    );

    public static boolean isCacheRequired(Integer code) {
        return httpBadCodesToCache.contains(code);
    }

    public static boolean isBadResponse(Integer code) {
        return httpBadCodesToError.contains(code);
    }
}
