package heartbeat;

import android.content.Context;

import k7.d_2;
import k7.n_2;

public class HeartBeatInfoImpl implements HeartBeatInfo{
    private HeartBeatStorage storage;

    HeartBeatInfoImpl(Context context){
        this.storage=HeartBeatStorage.getInstance(context);
    }

    /**
     * Declares Context as a dependency so the factory can fetch it.
     */
    public static d_2<HeartBeatInfo>component(){
        return d_2.a(HeartBeatInfo.class)
                .b(n_2.f(Context.class))
                .e(HeartBeatComponentFactory.getInstance())
                .c();
    }

    @Override
    public HeartBeatInfo.HeartBeatCombination getCombination(String heartBeatTag){
        long currentTimestamp = System.currentTimeMillis();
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
