// Stand-in for the platform SDK's share item factory (not served): it builds the items it is given.
package com.lanvelor.fnsdk.core.share;

public class FNShareFactory {

	public static FNShareItem createLink(String title, String desc, String link, String thumbPath) {
		FNShareItem item = new FNShareItem();
		item.title = title;
		item.desc = desc;
		item.link = link;
		item.thumbPath = thumbPath;
		return item;
	}

	public static FNShareItem createImage(String imagePath) {
		FNShareItem item = new FNShareItem();
		item.imagePath = imagePath;
		return item;
	}

	public static FNShareItem createText(String text) {
		FNShareItem item = new FNShareItem();
		item.text = text;
		return item;
	}

	public static FNShareItem createImageWithText(String imagePath, String text) {
		FNShareItem item = createImage(imagePath);
		item.text = text;
		return item;
	}
}
