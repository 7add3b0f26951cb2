/*
 * startSync stores the listener in a static field and starts the service. Each onStartCommand
 * captures that listener, runs sync on a new thread and afterwards stops only its own start id.
 * sync reports that it started and fails at once when not signed in. Otherwise it sends all
 * unsynced word ids to RemoteFavoritesStore and marks each one synced locally.
 */
package com.seltavik.ld.dict.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import app.database.LocalDataStore;
import auth.FirebaseAuthHelper;
import listeners.SyncListener;

/**
 * Sends the favourites not yet synced to the signed-in user's remote store and marks them synced,
 * on a background thread; the listener hears the sync start, then succeed or fail.
 */
public class SyncEdubankWithFirebaseService extends Service {

    private static SyncListener listener;

    /**
     * Starts the service with the given intent; listener hears how the sync goes.
     */
    public static void startSync(Context context, Intent intent, SyncListener syncListener) {
        listener = syncListener;
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The listener is read once here, so a later startSync with a different listener does not
        // redirect a sync that is already running.
        SyncListener syncListener = listener;
        // All listener callbacks run on this worker thread, not on the main thread.
        new Thread(() -> {
            sync(syncListener);
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    private void sync(SyncListener syncListener) {
        syncListener.onSyncStarted();
        if (!FirebaseAuthHelper.isSignedIn(this)) {
            syncListener.onSyncFailed();
            return;
        }
        try {
            LocalDataStore store = LocalDataStore.getInstance();
            ArrayList<Integer> wordIds = store.getUnsyncedWordIds();
            // If addFavorites throws, none of the rows are marked synced, so they are picked up
            // again on the next run.
            RemoteFavoritesStore.addFavorites(wordIds);
            for (int wordId : wordIds) {
                store.markWordSynced(wordId);
            }
            syncListener.onSyncSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            syncListener.onSyncFailed();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
