package com.dianle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in of the offer-wall SDK's helper service: a plain service that does no work. */
public class DianleOfferHelpService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
