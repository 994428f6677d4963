package com.privivel.obrao.pay.utils.comm;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Despite its name, isNullOrEmpty answers "has a value": callers write
 * {@code if (IsNull.isNullOrEmpty(item)) { item.get... }} and bind or page only then.
 */
public class IsNull {

    /**
     * True when obj is not null and, for text, collections, maps and arrays, not empty.
     */
    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() != 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) != 0;
        }
        return true;
    }
}
