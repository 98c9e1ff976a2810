// Stand-in for JPush's JPushMessageReceiver: turns the stand-in's broadcasts into the callbacks the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        if ("register".equals(kind)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REG_ID));
            return;
        }
        if (kind == null || JPushInterface.isPushStopped(context)) {
            return;
        }
        if ("message".equals(kind)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra("id");
            message.title = intent.getStringExtra("title");
            message.message = intent.getStringExtra("content");
            message.extra = intent.getStringExtra("extras");
            onMessage(context, message);
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("id");
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        message.notificationExtras = intent.getStringExtra("extras");
        switch (kind) {
            case "arrived": onNotifyMessageArrived(context, message); break;
            case "opened": onNotifyMessageOpened(context, message); break;
            case "unshow": onNotifyMessageUnShow(context, message); break;
            case "dismiss": onNotifyMessageDismiss(context, message); break;
            case "inapp": onInAppMessageClick(context, message); break;
            default: break;
        }
    }

    public void onRegister(Context context, String regId) { }

    public void onMessage(Context context, CustomMessage message) { }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) { }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) { }

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) { }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) { }

    public void onInAppMessageClick(Context context, NotificationMessage message) { }
}
