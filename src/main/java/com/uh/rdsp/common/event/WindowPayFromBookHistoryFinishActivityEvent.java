package com.uh.rdsp.common.event;

/**
 * 窗口支付完毕后通知关闭的界面。从预约记录发起的支付
 */
public final class WindowPayFromBookHistoryFinishActivityEvent {
}
