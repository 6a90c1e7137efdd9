/*
 * Colour values shared by the activity, fragment and row base classes in this package.
 */
package com.example.lf.applibrary.base;

public interface Constant {
	/*头部背景颜色*/
	int HEAD_BACKGROUND_COLOR = 0xFFFFFFFF;
	/*RV 按下 弹起颜色*/
	int ITEM_PRESS_COLOR = 0xFFFFFFFF;
	int ITEM_COLOR = 0;
	/*状态栏背景*/
	int STATUS_BAR_COLOR = 0xFF19192D;
	int MAINSTATUS_BAR_COLOR = 0xFF0078FF;
	int MAINHEAD_BACKGROUND_COLOR = 0xFF19192D;
}
