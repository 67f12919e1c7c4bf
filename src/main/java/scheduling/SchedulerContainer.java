package scheduling;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import od.b0_2;
import od.g_2;
import od.t_2;
import od.v_2;

import pe.a_2;

/*
 * 단순 스케줄러 관리를 위해 존재함.
 */
public final class SchedulerContainer {
    public SchedulerContainer() {
        // Mask 3 sets both bits, so both nulls are replaced by the defaults and neither field ends
        // up holding the null passed here.
        this(null, null, 3, null);
    }
    public final g_2 completableTransformer() {
        return completable -> completable.K(work).B(main);
    }
    public final <T> t_2<T, T> flowableTransformer() {
        return upstream -> upstream.K0(work).n0(main);
    }
    public final <T> b0_2<T, T> singleTransformer() {
        return upstream -> upstream.J(work).A(main);
    }
    public SchedulerContainer(v_2 work, v_2 main) {
        super();
        this.work = work;
        this.main = main;
    }

    // 마스크로 지정된 인자는 기본 스케줄러(io, mainThread)로 채운다.
    public SchedulerContainer(v_2 work, v_2 main, int defaults, DefaultConstructorMarker marker) {
        // Bit 1 swaps in the io scheduler for work and bit 2 swaps in the main-thread one for
        // main. For example, a mask of 2 keeps the given work and replaces only main.
        this((defaults & 1) != 0 ? a_2.b() : work, (defaults & 2) != 0 ? rd.a_2.a() : main);
    }

    public final v_2 component1() {
        return work;
    }
    public final v_2 component2() {
        return main;
    }
    @Override
    public String toString() {
        return "SchedulerContainer(work=" + work + ", main=" + main + ')';
    }
    @Override
    public int hashCode() {
        // Both fields are dereferenced, so this assumes neither is null. It uses the same two
        // fields as equals.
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


    private final v_2 work;

    private final v_2 main;
}
