// Stand-in for the platform SDK's signed-in user (not served).
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {

	public String name;
	public String uid;
	public String ext;
}
