package com.belvazo.common.mod;

/**
 * mod组件， 为sdk提供某些功能
 */
public interface IMod {
}
