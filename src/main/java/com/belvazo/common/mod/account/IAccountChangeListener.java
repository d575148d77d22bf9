/*
 * Callback receiving the changed account as a map of string fields.
 */
package com.belvazo.common.mod.account;

import java.util.Map;

/**
 * 登录变化监听
 */
public interface IAccountChangeListener {
    void accountChanged(Map<String, String> account); //变化的账号
}
