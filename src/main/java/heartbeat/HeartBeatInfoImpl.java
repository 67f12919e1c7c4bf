/*
 * Decides which heartbeats are due for a tag. getCombination takes the current time, asks the
 * shared HeartBeatStorage about the tag and about the global key, and folds the two answers into a
 * HeartBeatCombination; component registers the factory with a required Context.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class HeartBeatInfoImpl implements HeartBeatInfo{
    private HeartBeatStorage storage;

    HeartBeatInfoImpl(Context context){
        this.storage=HeartBeatStorage.getInstance(context);
    }

    public static Component<HeartBeatInfo>component(){
        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.required(Context.class))
                .factory(HeartBeatComponentFactory.getInstance())
                .build();
    }

    @Override
    public HeartBeatInfo.HeartBeatCombination getCombination(String heartBeatTag){
        long currentTimestamp = System.currentTimeMillis();
        // Both checks run before the branches rather than in a short-circuit, so each one records
        // its own timestamp even when the other already returned true.
        boolean shouldLogSDK=storage.shouldLogHeartBeat(heartBeatTag,currentTimestamp);
        boolean shouldLogGlobal = storage.shouldLogGlobal(currentTimestamp);
        if(shouldLogSDK&&shouldLogGlobal){
            return HeartBeatCombination.COMBINED;
        }else if(shouldLogGlobal){
            return HeartBeatCombination.GLOBAL;
        }else if(shouldLogSDK){
            return HeartBeatCombination.SDK;
        }else{
            return HeartBeatCombination.NONE;
        }
    }
}
