package anywheresoftware.b4a;

/**
 * Stand-in for the B4A runtime's B4AClass (outside code): an instance of a B4A class module. Its
 * BA is made by the module's innerInitialize, on the first call of _initialize.
 */
public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        @Override
        public BA getBA() {
            return ba;
        }

        @Override
        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the activity this instance lives in while it is shown; its own BA otherwise. */
        public BA getActivityBA() {
            BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            return a != null ? a : ba;
        }
    }
}
