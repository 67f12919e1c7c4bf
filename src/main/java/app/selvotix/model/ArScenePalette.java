/*
 * Builds a fixed palette of twelve point groups and adds them to an engine's scene. The
 * constructor creates three lists of four FloatRingBuffers with the given capacity. It wraps each
 * buffer in a visible ArPointGroup with its own color, then appends each set of four to the
 * scene's point list in turn. A shared palette can be kept in the static instance field through
 * the accessors, which the constructor itself does not set.
 */
package app.selvotix.model;

import com.raltetix.selvotix.ArEngine;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ar2.FloatRingBuffer;

public final class ArScenePalette {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setInstance stores a palette; the constructor never assigns it.
     */
    private static ArScenePalette instance;
    private final ArEngine engine;
    /**
     * Each of the three lists holds four buffers, and each buffer is given to exactly one of the
     * twelve groups built below.
     */
    private final List<FloatRingBuffer> groupOne;
    private final List<FloatRingBuffer> groupThree;
    private final List<FloatRingBuffer> groupTwo;

    public static final class Companion {
        private Companion() {
        }

        public final ArScenePalette getInstance() {
            return ArScenePalette.instance;
        }

        public final void setInstance(ArScenePalette arScenePalette) {
            ArScenePalette.instance = arScenePalette;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Adds three sets of four colored point groups, each backed by its own buffer, to the engine's scene.
    public ArScenePalette(ArEngine arEngine, int capacity) {
        Intrinsics.checkNotNullParameter(arEngine, "engine");
        this.engine = arEngine;
        this.groupOne = CollectionsKt.listOf(new FloatRingBuffer(capacity), new FloatRingBuffer(capacity), new FloatRingBuffer(capacity), new FloatRingBuffer(capacity));
        this.groupTwo = CollectionsKt.listOf(new FloatRingBuffer(capacity), new FloatRingBuffer(capacity), new FloatRingBuffer(capacity), new FloatRingBuffer(capacity));
        this.groupThree = CollectionsKt.listOf(new FloatRingBuffer(capacity), new FloatRingBuffer(capacity), new FloatRingBuffer(capacity), new FloatRingBuffer(capacity));
        // getScene is called once for each set of four, and each set goes into the scene returned
        // at that moment.
        ArScene arSceneInstance = arEngine.getScene();
        ArPointGroup[] arPointGroupArr = new ArPointGroup[4];
        // Mask 1 makes the group visible. The color set next overrides the Shape's default, while
        // the point size stays 25.
        ArPointGroup arPointGroup = new ArPointGroup(false, 1, null);
        arPointGroup.getShape().setColor(-48060);
        Unit unit = Unit.INSTANCE;
        // The group stores this buffer object itself, so whatever is written into groupOne.get(0)
        // is what this group holds.
        arPointGroup.setPoints(this.groupOne.get(0));
        arPointGroupArr[0] = arPointGroup;
        ArPointGroup arPointGroup2 = new ArPointGroup(false, 1, null);
        arPointGroup2.getShape().setColor(-3394765);
        arPointGroup2.setPoints(this.groupOne.get(1));
        arPointGroupArr[1] = arPointGroup2;
        ArPointGroup arPointGroup3 = new ArPointGroup(false, 1, null);
        arPointGroup3.getShape().setColor(-5627358);
        arPointGroup3.setPoints(this.groupOne.get(2));
        arPointGroupArr[2] = arPointGroup3;
        ArPointGroup arPointGroup4 = new ArPointGroup(false, 1, null);
        arPointGroup4.getShape().setColor(-7859951);
        arPointGroup4.setPoints(this.groupOne.get(3));
        arPointGroupArr[3] = arPointGroup4;
        // plus builds a new list with the existing groups followed by these four, and setPoints
        // swaps it in. Building a palette twice on the same scene therefore adds twenty-four
        // groups.
        arSceneInstance.setPoints(CollectionsKt.plus(arSceneInstance.getPoints(), CollectionsKt.listOf(arPointGroupArr)));
        ArScene arSceneInstance2 = arEngine.getScene();
        ArPointGroup[] arPointGroupArr2 = new ArPointGroup[4];
        ArPointGroup arPointGroup5 = new ArPointGroup(false, 1, null);
        arPointGroup5.getShape().setColor(-12255420);
        arPointGroup5.setPoints(this.groupTwo.get(0));
        arPointGroupArr2[0] = arPointGroup5;
        ArPointGroup arPointGroup6 = new ArPointGroup(false, 1, null);
        arPointGroup6.getShape().setColor(-13382605);
        arPointGroup6.setPoints(this.groupTwo.get(1));
        arPointGroupArr2[1] = arPointGroup6;
        ArPointGroup arPointGroup7 = new ArPointGroup(false, 1, null);
        arPointGroup7.getShape().setColor(-14505438);
        arPointGroup7.setPoints(this.groupTwo.get(2));
        arPointGroupArr2[2] = arPointGroup7;
        ArPointGroup arPointGroup8 = new ArPointGroup(false, 1, null);
        arPointGroup8.getShape().setColor(-15628271);
        arPointGroup8.setPoints(this.groupTwo.get(3));
        arPointGroupArr2[3] = arPointGroup8;
        // The second set of four, backed by groupTwo, is appended after the first.
        arSceneInstance2.setPoints(CollectionsKt.plus(arSceneInstance2.getPoints(), CollectionsKt.listOf(arPointGroupArr2)));
        ArScene arSceneInstance3 = arEngine.getScene();
        ArPointGroup[] arPointGroupArr3 = new ArPointGroup[4];
        ArPointGroup arPointGroup9 = new ArPointGroup(false, 1, null);
        arPointGroup9.getShape().setColor(-12303105);
        arPointGroup9.setPoints(this.groupThree.get(0));
        arPointGroupArr3[0] = arPointGroup9;
        ArPointGroup arPointGroup10 = new ArPointGroup(false, 1, null);
        arPointGroup10.getShape().setColor(-13421620);
        arPointGroup10.setPoints(this.groupThree.get(1));
        arPointGroupArr3[1] = arPointGroup10;
        ArPointGroup arPointGroup11 = new ArPointGroup(false, 1, null);
        arPointGroup11.getShape().setColor(-14540118);
        arPointGroup11.setPoints(this.groupThree.get(2));
        arPointGroupArr3[2] = arPointGroup11;
        ArPointGroup arPointGroup12 = new ArPointGroup(false, 1, null);
        arPointGroup12.getShape().setColor(-15658616);
        arPointGroup12.setPoints(this.groupThree.get(3));
        arPointGroupArr3[3] = arPointGroup12;
        // After this step the scene list ends with the groups for groupOne, then groupTwo, then
        // groupThree, each in buffer order 0 to 3.
        arSceneInstance3.setPoints(CollectionsKt.plus(arSceneInstance3.getPoints(), CollectionsKt.listOf(arPointGroupArr3)));
    }

    public static final ArScenePalette getInstance() {
        return Companion.getInstance();
    }

    public static final void setInstance(ArScenePalette arScenePalette) {
        Companion.setInstance(arScenePalette);
    }

    // Bit 1 of mask selects the default buffer capacity.
    public ArScenePalette(ArEngine arEngine, int capacity, int mask, DefaultConstructorMarker marker) {
        // Only bit value 2 is checked. For example, mask 2 gives capacity 10000 whatever is
        // passed, and bit value 1 changes nothing here.
        this(arEngine, (mask & 2) != 0 ? 10000 : capacity);
    }
}
