/*
 * Holds a work scheduler and a main scheduler, and builds transformers for Completable, Observable
 * and Single that subscribe upstream on work and deliver results on main. The no-argument
 * constructor defaults both to Schedulers.io() and the Android main thread. equals, hashCode and
 * toString depend only on the two schedulers.
 */
package scheduling;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

/*
 * 단순 스케줄러 관리를 위해 존재함.
 */
public final class SchedulerContainer {
    public SchedulerContainer() {
        // Mask 3 sets both default bits, so both null arguments are replaced.
        this(null, null, 3, null);
    }
    public final CompletableTransformer completableTransformer() {
        return completable -> completable.subscribeOn(work).observeOn(main);
    }
    /**
     * Returns an ObservableTransformer, so it is composed into Observable chains.
     */
    public final <T> ObservableTransformer<T, T> flowableTransformer() {
        return upstream -> upstream.subscribeOn(work).observeOn(main);
    }
    public final <T> SingleTransformer<T, T> singleTransformer() {
        return upstream -> upstream.subscribeOn(work).observeOn(main);
    }
    public SchedulerContainer(Scheduler work, Scheduler main) {
        super();
        this.work = work;
        this.main = main;
    }

    // 마스크로 지정된 인자는 기본 스케줄러(io, mainThread)로 채운다.
    public SchedulerContainer(Scheduler work, Scheduler main, int defaults, DefaultConstructorMarker marker) {
        // Bit 1 replaces work with Schedulers.io(), and bit 2 replaces main with the main-thread
        // scheduler. For example, mask 2 keeps the given work scheduler and defaults only main.
        this((defaults & 1) != 0 ? Schedulers.io() : work, (defaults & 2) != 0 ? io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() : main);
    }

    public final Scheduler getWork() {
        return work;
    }
    public final Scheduler getMain() {
        return main;
    }
    @Override
    public String toString() {
        return "SchedulerContainer(work=" + work + ", main=" + main + ')';
    }
    @Override
    public int hashCode() {
        // Combines the two hashes as work*31 + main, matching equals, which compares both fields.
        return (work.hashCode() * 31) + main.hashCode();
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchedulerContainer)) {
            return false;
        }
        SchedulerContainer other = (SchedulerContainer) obj;
        if (!Objects.equals(work, other.work)) {
            return false;
        }
        if (!Objects.equals(main, other.main)) {
            return false;
        }
        return true;
    }


    private final Scheduler work;

    private final Scheduler main;
}
