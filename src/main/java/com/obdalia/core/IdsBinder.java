/*
 * Single-method contract that binds a value of type T given a Context.
 */
package com.obdalia.core;

import android.content.Context;

public interface IdsBinder<T> {
    void bind(T t, Context context);
}
