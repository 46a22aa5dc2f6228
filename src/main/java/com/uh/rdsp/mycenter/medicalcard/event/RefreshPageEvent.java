package com.uh.rdsp.mycenter.medicalcard.event;

/** 就诊卡管理 刷新页面 */
public class RefreshPageEvent {
}
