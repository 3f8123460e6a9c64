package sa.com.galvaren.vzool.aseel;

public class Const {
    /**
     * Compile-time constants are inlined into callers, so changing one needs a full rebuild.
     */
    public static class Alpha {
        /** Offers "save on the device" for owners, houses and visits, uploaded later. */
        public static final boolean IS_FULL_OFFLINE_ACTIVE = true;
    }
}
