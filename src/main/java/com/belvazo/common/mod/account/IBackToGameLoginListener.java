/*
 * Single no-argument callback for returning to the game login screen.
 */
package com.belvazo.common.mod.account;

/**
 * 返回登录界面的监听
 */
public interface IBackToGameLoginListener {
    public void backToGameLogin();
}
