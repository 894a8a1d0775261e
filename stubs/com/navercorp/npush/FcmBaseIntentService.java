// Stand-in for the NAVER push client's FCM service: each intent it is started with is handed on
// as a push message. Registration and errors never happen here.
package com.navercorp.npush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class FcmBaseIntentService extends IntentService {
    public FcmBaseIntentService() {
        super("FcmBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent, intent.getStringExtra("message"));
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onError(Context context, String errorId, int type);

    protected abstract void onMessage(Context context, Intent intent, String message);
}
