package com.uh.rdsp.base;

/**
 * Base for activities that take payment; adds nothing yet beyond its parent.
 */
public abstract class PayBaseActivity extends BaseTitleWithActivityListActivity { //实现支付的Activity基类
}
