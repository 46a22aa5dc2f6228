package com.uh.rdsp.mycenter.adapter;

import android.content.Context;

import java.util.ArrayList;

/** The leave-message list of LeaveMessageActivity: LeaveMsgAdapter, starting with no messages. */
public class LeaveMessageAdapter extends LeaveMsgAdapter {
    public LeaveMessageAdapter(Context context) {
        // Each adapter starts with its own new empty list, so instances never share messages.
        super(context, null, new ArrayList<>(), null);
    }
}
