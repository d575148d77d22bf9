/*
 * Payment result callback with no data on success, or a code and message on failure.
 */
package com.belvazo.common.mod.order;

/**
 * 订单的监听
 */

public interface IPayListener {
    void onSuccess();

    void onFailure(int code, String message);
}
