package com.uh.rdsp.common.event;

/**
 * 窗口支付完毕后通知关闭的界面
 */
public final class WindowPayFinishActivityEvent {
}
