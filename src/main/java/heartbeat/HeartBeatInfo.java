/*
 * Declares the heartbeat query, which maps a tag to one of four combinations; the codes make
 * COMBINED (3) equal SDK (1) plus GLOBAL (2).
 */
package heartbeat;

public interface HeartBeatInfo{
    public static enum HeartBeatCombination{
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int value;

        private HeartBeatCombination(int code){
            this.value=code;
        }

        public int getValue(){
            return this.value;
        }
    }

    public HeartBeatCombination getCombination(String s);
}
