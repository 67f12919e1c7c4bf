/*
 * Fetches a web page's title, description, image and final location and hands them to caller
 * callbacks. load wraps the blocking fetchMetadata in a Single, applies the SchedulerContainer's
 * transformer and subscribes two callbacks. SuccessCallback receives the Metadata. ErrorCallback
 * drops the Throwable and runs a no-argument callback. All subscriptions share one
 * CompositeDisposable owned by the loader, which SuccessCallback reaches through
 * access$getDisposables.
 */
package app.adapters;

import org.jsoup.nodes.Document;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scheduling.SchedulerContainer;

public final class MetadataLoader {
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final SchedulerContainer scheduler;

    /**
     * Immutable value holding the four strings read from a page. equals tolerates nulls field by
     * field, but hashCode dereferences all four fields, so it expects them non-null.
     */
    public static final class Metadata {
        private final String description;
        private final String image;
        private final String location;
        private final String title;

        public Metadata(String title, String description, String image, String location) {
            this.title = title;
            this.description = description;
            this.image = image;
            this.location = location;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getLocation() {
            return this.location;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Metadata)) {
                return false;
            }
            Metadata metadata = (Metadata) obj;
            if (!Intrinsics.areEqual((Object) this.title, (Object) metadata.title)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.description, (Object) metadata.description)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.image, (Object) metadata.image)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.location, (Object) metadata.location)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (((((this.title.hashCode() * 31) + this.description.hashCode()) * 31) + this.image.hashCode()) * 31) + this.location.hashCode();
        }

        @Override
        public String toString() {
            return "Metadata(title=" + this.title + ", description=" + this.description + ", image=" + this.image + ", location=" + this.location + ')';
        }
    }

    // Reads the Open Graph title, description and image of the page at the given URL.
    private static final Metadata fetchMetadata(String url) throws IOException {
        // Performs a blocking HTTP request and parses the response. Network and HTTP failures
        // surface as IOException, which fromCallable turns into an error for the subscriber.
        Document page = org.jsoup.Jsoup.connect(url).get();
        // first() returns null when the page has no such meta tag, so a page missing any of the
        // three tags fails with NullPointerException and ends in the error callback. A tag without
        // content gives an empty string.
        String title = page.select("meta[property=og:title]").first().attr("content");
        String description = page.select("meta[property=og:description]").first().attr("content");
        String thumbUrl = page.select("meta[property=og:image]").first().attr("content");
        // The URL jsoup reports for the fetched document, which can differ from the requested url
        // after a redirect.
        String location = page.location();
        return new Metadata(title, description, thumbUrl, location);
    }

    /**
     * Static bridges through which the RxJava lambdas in load reach the Kotlin callbacks, passing
     * the value on unchanged.
     */
    private static final void invokeSuccess(Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    private static final void invokeError(Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    public MetadataLoader(SchedulerContainer schedulerContainer) {
        this.scheduler = schedulerContainer;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * Calls the caller's callback first, then removes its own subscription from the loader's
     * shared container, which holds every load started on this loader.
     */
    static final class SuccessCallback extends Lambda<Unit> implements Function1<Metadata, Unit> {
        final Function1<? super Metadata, Unit> callback;
        final MetadataLoader loader;
        /**
         * Volatile because load writes it after subscribe returns, while onSuccess reads it on
         * whatever thread the scheduler delivers on.
         */
        volatile io.reactivex.rxjava3.disposables.Disposable subscription;

        SuccessCallback(Function1<? super Metadata, Unit> callback, MetadataLoader metadataLoader) {
            super(1);
            this.callback = callback;
            this.loader = metadataLoader;
        }

        public final void onSuccess(Metadata metadata) {
            this.callback.invoke(metadata);
            // The field stays null until load assigns it; while it is null, nothing is removed.
            if (this.subscription != null) {
                MetadataLoader.access$getDisposables(this.loader).remove(this.subscription);
            }
        }

        @Override
        public Unit invoke(Metadata metadata) {
            onSuccess(metadata);
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts the caller's no-argument callback to Function1<Throwable, Unit>. The Throwable is
     * discarded, so the caller learns only that the load failed.
     */
    static final class ErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
        final Function0<Unit> callback;

        ErrorCallback(Function0<Unit> callback) {
            super(1);
            this.callback = callback;
        }

        public final void onError(Throwable th) {
            this.callback.invoke();
        }

        @Override
        public Unit invoke(Throwable th) {
            onError(th);
            return Unit.INSTANCE;
        }
    }

    /**
     * Each call adds one subscription to the shared container. A success of a load then removes
     * only that load's subscription from the container.
     */
    public final void load(String url, Function1<? super Metadata, Unit> success, Function0<Unit> error) {
        // Nothing is fetched until subscribe below. fromCallable defers fetchMetadata and routes
        // any exception it throws, checked or not, to the error consumer.
        io.reactivex.rxjava3.core.Single compose = io.reactivex.rxjava3.core.Single.fromCallable(() -> fetchMetadata(url)).compose(this.scheduler.singleTransformer());
        SuccessCallback successCallback = new SuccessCallback(success, this);
        io.reactivex.rxjava3.functions.Consumer consumer = obj -> invokeSuccess(successCallback, obj);
        ErrorCallback errorCallback = new ErrorCallback(error);
        io.reactivex.rxjava3.disposables.Disposable subscribe = compose.subscribe(consumer, obj -> invokeError(errorCallback, obj));
        // Gives SuccessCallback the Disposable it has to remove from the container.
        successCallback.subscription = subscribe;
        // Registering here keeps this subscription in the container until its success removes it.
        this.disposables.add(subscribe);
    }

    /**
     * Accessor that lets the nested SuccessCallback reach the private container.
     */
    public static final io.reactivex.rxjava3.disposables.CompositeDisposable access$getDisposables(MetadataLoader metadataLoader) {
        return metadataLoader.disposables;
    }
}
