/*
 * Lets the caller react when the player confirms or cancels exiting the game.
 */
package com.ds.channel.callback;

public interface ExitListener {
	/**
	 * 确认退出游戏
	 */
	void onExitConfirm();
	
	/**
	 * 取消退出游戏
	 */
	void onCancel();
}
