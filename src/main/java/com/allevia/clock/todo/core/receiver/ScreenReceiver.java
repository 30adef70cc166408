package com.allevia.clock.todo.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allevia.clock.todo.core.service.CoreService;

/**
 * Registered by CoreService for screen-on and unlock: each one starts the service again, which
 * sends a heartbeat.
 */
public class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CoreService.startCoreService();
    }
}
