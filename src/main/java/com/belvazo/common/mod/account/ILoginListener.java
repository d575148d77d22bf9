/*
 * Login result callback that gets a string map on success, or a code and message on failure.
 */
package com.belvazo.common.mod.account;

import java.util.Map;

/**
 * 登录的监听器
 */

public interface ILoginListener {

    void onSuccess(Map<String, String> map);
    void onFailure(int code, String message);
}
