// Stand-in for the platform's hidden com.android.internal.util.Predicate, which android-all 15
// no longer holds: a test on one value.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
