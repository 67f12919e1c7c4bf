/*
 * Describes creating an AR object as flows: start requests, then objects created, removed, moved
 * and released, and cancellations. Args carries the requested type, colour and touch-down
 * position. CreatedObject pairs the resulting ArObject with the Args that produced it, so each
 * later event can be traced back to its request.
 */
package ar.solmerel;

import app.selvotix.model.ArObject;
import com.raltetix.remotecall.rtc.host.pns.data.ScreenPosition;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public interface CreationContract {

    Flow<Args> getCreatingFlow();
    Flow<CreatedObject> getCreatedFlow();
    Flow<CreatedObject> getRemovedFlow();
    Flow<CreatedObject> getMovingFlow();
    Flow<CreatedObject> getUpFlow();
    Flow<Unit> getCancelFlow();

    final class Args {

        private final int type;
        private final int color;
        private final ScreenPosition down;
        private final boolean highlighted;
        private final boolean wide;

        public Args(int type, int color, ScreenPosition down) {
            Intrinsics.checkNotNullParameter(down, "down");

            this.type = type;
            this.color = color;
            this.down = down;

            // highlighted holds for types 2, 3 and 4, and wide only for 3 and 4. Both are fixed at
            // construction, so type 2 is highlighted but not wide and every other type is neither.
            this.highlighted = CollectionsKt.listOf(3, 4, 2).contains(type);

            this.wide = CollectionsKt.listOf(3, 4).contains(type);
        }

        public final ScreenPosition getDown() {
            return down;
        }
        public final int getColor() {
            return color;
        }
        public final int getType() {
            return type;
        }
        public final boolean isWide() {
            return wide;
        }

        @Override
        public boolean equals(Object $other) {
            // Equality and hashing use type, color and down only. The derived flags depend solely
            // on type, so leaving them out cannot make equal objects disagree.
            if (this == $other) return true;
            if (!($other instanceof Args)) return false;
            final Args args = (Args) $other;
            if (this.type != args.type) return false;
            if (this.color != args.color) return false;
            if (!Intrinsics.areEqual(this.down, args.down)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For type 3 and color 5 the result is (3 * 31 + 5) * 31 + down.hashCode(), that is,
            // 3038 plus the position's hash.
            int res = this.type;
              res = res * 31  + this.color;
              res = res * 31 + this.down.hashCode();
            return res;
        }

        @Override
        public String toString() {
            return "Args(type=" + this.type + ", color=" + this.color + ", down=" + this.down + ')';
        }
    }

    final class CreatedObject {

        private final ArObject arObject;
        private final Args args;

        public CreatedObject(ArObject arObject, Args args) {
            Intrinsics.checkNotNullParameter(arObject, "arObject");
            Intrinsics.checkNotNullParameter(args, "args");
            this.arObject = arObject;
            this.args = args;
        }

        public final ArObject getArObject() {
            return this.arObject;
        }
        public final Args getArgs() {
            return this.args;
        }

        public boolean equals(Object $other) {
            if (this == $other) return true;
            if (!($other instanceof CreatedObject)) return false;
            final CreatedObject some = (CreatedObject) $other;
            // Two events are equal only when they refer to equal objects created from equal Args,
            // so the same object paired with a different request is a distinct event.
            if (!Intrinsics.areEqual(this.arObject, some.arObject)) return false;
            if (!Intrinsics.areEqual(this.args, some.args)) return false;
            return true;
        }

        public int hashCode() {
            int res = this.arObject.hashCode();
            res  = res * 31  + this.args.hashCode();
            return res;
        }

        public String toString() {
            return "CreatedObject(arObject=" + this.arObject + ", args=" + this.args + ')';
        }
    }
}
