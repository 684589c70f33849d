/*
 * A single no-argument action that a caller hands over to be run later.
 */
package com.telvatia.fnsdk;

/**
 * What a dialog button runs after it has answered the game.
 */
public interface MethodCallback {
	void Excute();
}
