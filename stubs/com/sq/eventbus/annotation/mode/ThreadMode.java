// Stand-in for the outside library com.sq.eventbus, which can't be had here: the thread a subscriber method is called on.
package com.sq.eventbus.annotation.mode;

/**
 * 订阅方法的回调线程
 */
public enum ThreadMode {
    /** 发送事件的线程 */
    POSTING,
    /** 主线程 */
    MAIN,
    /** 后台线程（在后台线程发送时就地调用） */
    BACKGROUND,
    /** 总在新的后台任务里调用 */
    ASYNC
}
