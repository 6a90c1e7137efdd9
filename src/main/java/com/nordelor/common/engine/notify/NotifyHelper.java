/*
 * Posts a notification whose tap opens the activity class named in the bean; the bean supplies the
 * icon, ticker, title, text and id.
 */
package com.nordelor.common.engine.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotifyHelper {

    public static void showNotify2Activity(Context context, NotifyBean notifyBean) {
        Intent intent = new Intent(context, notifyBean.clazz);
        // With request code and flags both 0, repeated calls for the same activity class match and
        // reuse an existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        showNotify(context, notifyBean, pendingIntent);
    }

    private static void showNotify(Context context, NotifyBean notifyBean, PendingIntent pendingIntent) {
        NotificationManager notifyManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification.Builder(context)
                .setSmallIcon(notifyBean.smallIcon)//设置通知小ICON
                .setTicker(notifyBean.ticker)//状态栏的文字
                .setContentTitle(notifyBean.contentTitle)//标题
                .setContentText(notifyBean.contentText)//内容
                .setContentIntent(pendingIntent)//设置点击pendingintent
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;//点击通知时转到内容页面后通知自动取消
        // Posting again with the same notifyId replaces the shown notification instead of adding
        // another.
        notifyManager.notify(notifyBean.notifyId, notification);
    }

}
