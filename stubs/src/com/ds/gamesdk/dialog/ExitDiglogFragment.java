/*
 * Stand-in for the platform SDK's exit prompt (outside service): only its listener type.
 */
package com.ds.gamesdk.dialog;

public class ExitDiglogFragment {

    public interface DsExitListener {
        /**
         * 34 quits the game; any other type keeps it running.
         */
        void exitSuccess(int type);
    }
}
