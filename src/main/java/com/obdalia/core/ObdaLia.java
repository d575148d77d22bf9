package com.obdalia.core;

import android.app.Dialog;

/**
 * 绑定入口：找到 目标类名+"$ViewBinder"，用对话框的 DecorView 绑定
 */
public class ObdaLia {

    @SuppressWarnings("unchecked")
    public static void bind(Dialog target) {
        String name = target.getClass().getName() + "$ViewBinder";
        ViewBinder<Dialog> binder;
        try {
            binder = (ViewBinder<Dialog>) Class.forName(name, true, target.getClass().getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no view binder " + name, e);
        } catch (InstantiationException e) {
            throw new IllegalStateException("cannot create " + name, e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + name, e);
        }
        binder.bindView(target, target.getWindow().getDecorView());
    }
}
