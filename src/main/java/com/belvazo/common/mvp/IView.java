package com.belvazo.common.mvp;

/**
 * View的基类
 */
public interface IView {
}
