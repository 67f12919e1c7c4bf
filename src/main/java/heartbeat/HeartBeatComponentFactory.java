/*
 * Builds HeartBeatInfo objects for a component container: the single shared factory takes the
 * Context from the container and wraps it in a new HeartBeatInfoImpl, which uses the process-wide
 * HeartBeatStorage.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class HeartBeatComponentFactory implements ComponentFactory{
    private static final HeartBeatComponentFactory instance=new HeartBeatComponentFactory();

    public static ComponentFactory getInstance(){
        return instance;
    }

    @Override
    public Object create(ComponentContainer container){
        return new HeartBeatInfoImpl(container.get(Context.class));
    }

    private HeartBeatComponentFactory(){}


}
