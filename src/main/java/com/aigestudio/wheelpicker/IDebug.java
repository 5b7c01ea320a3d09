package com.aigestudio.wheelpicker;

/**
 * Switches debug mode on or off.
 */
public interface IDebug {
    /**
     * Passing true turns debug mode on and false turns it off.
     */
    void setDebug(boolean debug);
}
