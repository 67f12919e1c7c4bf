/*
 * Takes an event for a transport context to be scheduled, together with a callback for the result.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface Dispatcher {
    public void dispatch(TransportContext event,
                         com.google.android.datatransport.runtime.EventInternal eventInternal,
                         com.google.android.datatransport.TransportScheduleCallback callback);
}
