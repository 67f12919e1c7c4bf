package heartbeat;

import android.content.Context;

import k7.e_2;
import k7.g_2;

/**
 * Stateless, so one shared instance serves every container.
 */
final class HeartBeatComponentFactory implements g_2{
    private static final HeartBeatComponentFactory instance=new HeartBeatComponentFactory();

    public static g_2 getInstance(){
        return instance;
    }

    @Override
    public Object a(e_2 container){
        return new HeartBeatInfoImpl(container.a(Context.class));
    }

    private HeartBeatComponentFactory(){}


}
