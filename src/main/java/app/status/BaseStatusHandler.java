package app.status;

import android.content.Context;

import com.raltetix.remotecall.rtc.host.pns.data.PnsData;

import app.ar.ScreenPointConverter;

import app.protocol.StatusData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for status handlers. It holds a Context and StatusData that are fixed at construction, and
 * subclasses decide for each PnsData whether to act.
 */
public abstract class BaseStatusHandler implements EventHandler {
    private final Context context;
    private final StatusData statusData;

    /**
     * Both arguments go through Intrinsics.h before they are stored in final fields, so subclasses cannot
     * replace them later.
     */
    public BaseStatusHandler(Context context, StatusData statusData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statusData, "statusData");
        this.context = context;
        this.statusData = statusData;
    }

    protected final Context getContext() {
        return context;
    }

    protected final StatusData getStatusData() {
        return statusData;
    }

    public abstract boolean canHandle(PnsData<?> pnsData);
    public abstract void handle(PnsData<?> pnsData, ScreenPointConverter screenPointConverter);
    public abstract void start();

    /** The hub hands a handler the messages it can handle. */
    @Override
    public boolean isFiltered(PnsData<?> pnsData) {
        return canHandle(pnsData);
    }
}
