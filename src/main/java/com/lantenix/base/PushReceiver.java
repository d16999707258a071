package com.lantenix.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.lantenix.MainActivity;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * A push notification (new homework published) opened by the user: a running MainActivity gets MSG_PUSH_HOMEWORK,
 * otherwise MainActivity starts with "main_enter_type" = "homework". Either way it opens the homework pane.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            EventBus.getDefault().post(new MessageEvent(Constants.MSG_PUSH_HOMEWORK));
            Intent main = new Intent(context, MainActivity.class);
            main.putExtra("main_enter_type", "homework");
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(main);
        }
    }
}
