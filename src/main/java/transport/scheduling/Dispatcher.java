package transport.scheduling;

import f6.m_2;

/**
 * Schedules an event. In TransportScheduler the result arrives later through callback, not by
 * return.
 */
public interface Dispatcher {
    public void dispatch(m_2 event,
                         f6.h_2 eventInternal,
                         d6.h_2 callback);
}
