/*
 * Records, in a private preferences file, the last time each heartbeat tag fired, and answers
 * whether a day has passed since then. One instance per process is built from the first Context
 * passed in, and every check locks on it.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

class HeartBeatStorage{
    private static HeartBeatStorage instance;
    private final SharedPreferences preferences;

    private HeartBeatStorage(Context context){
        preferences=context.getSharedPreferences("FirebaseAppHeartBeat",0);
    }

    synchronized static HeartBeatStorage getInstance(Context context){
        if(instance==null){
            instance=new HeartBeatStorage(context);
        } 
        return instance;
    }

    synchronized boolean shouldLogGlobal(long currentTimestamp){
        // The fixed key "fire-global" puts the global heartbeat under the same once-a-day rule as
        // any tag.
        return shouldLogHeartBeat("fire-global",currentTimestamp);
    }

    // Logs at most once per day for each tag and stores the time of the last log
    synchronized boolean shouldLogHeartBeat(String heartBeatTag,long currentTimestamp){
        if(preferences.contains(heartBeatTag)){
            // 86400000 ms is 24 hours. A stored 1000 and a current 86401000 differ by exactly
            // that, so the check fires and rewrites the stamp; a clock set back below the stamp
            // gives a negative gap and stays false.
            if(currentTimestamp-preferences.getLong(heartBeatTag,-1L)>=86400000L){
                preferences.edit().putLong(heartBeatTag,currentTimestamp).apply();
                return true;
            }
            return false;
        }
        preferences.edit().putLong(heartBeatTag,currentTimestamp).apply();
        return true;
    }
}
