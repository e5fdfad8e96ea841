/*
 * Null-safe emptiness check in which a null collection counts as empty.
 */
package com.briverel.hubsanlib.commonutils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
