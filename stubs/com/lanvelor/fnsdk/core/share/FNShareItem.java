// Stand-in for the platform SDK's share item (not served): what is shared and by whom.
package com.lanvelor.fnsdk.core.share;

public class FNShareItem {

	public String title;
	public String desc;
	public String link;
	public String thumbPath;
	public String imagePath;
	public String text;

	public String uid;
	public String roleId;
	public String roleName;
	public String serverId;
	public String shareScene;
	public String action;
}
