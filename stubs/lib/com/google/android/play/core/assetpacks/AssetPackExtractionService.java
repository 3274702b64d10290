// Stand-in for Play Core asset delivery (com.google.android.play.core.assetpacks.AssetPackExtractionService):
// the app ships no asset packs, so the service offers nothing to bind to and reports no packs.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AssetPackExtractionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
