/*
 * Holds one process-wide instance that remembers the Unity game object's name and forwards each
 * method name and JSON string to it through UnitySendMessage. Init must run first, or messages are
 * addressed to the empty name.
 */
package com.telvatia.fnsdk;

import com.unity3d.player.UnityPlayer;

/**
 * Sends every reply to the game object that the game named through Init, with
 * UnityPlayer.UnitySendMessage.
 */
public class AndroidCallbackUnity {

	private static final AndroidCallbackUnity instance = new AndroidCallbackUnity();

	private String gameObjectName = "";

	public static AndroidCallbackUnity getInstance() {
		return instance;
	}

	public void Init(String gameObjectName) {
		this.gameObjectName = gameObjectName;
	}

	public void Callback(String method, String json) {
		UnityPlayer.UnitySendMessage(gameObjectName, method, json);
	}
}
