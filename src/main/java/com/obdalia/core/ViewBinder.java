/*
 * Single-method contract that binds a value of type T to a View.
 */
package com.obdalia.core;

import android.view.View;

public interface ViewBinder<T> {
    void bindView(T t, View view);
}
