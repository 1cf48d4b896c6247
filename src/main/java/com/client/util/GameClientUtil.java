/*
 * Builds and shows at once a one-button alert that back presses and outside taps cannot dismiss,
 * so the user must press the button, whose listener then runs the follow-up.
 */
package com.client.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class GameClientUtil {
	/**
	 * 显示不可取消的提示框，只有一个按钮
	 */
	public static void ShowAlertDialog(Activity activity, String title, String message, String button,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(button, listener)
				.show();
	}
}
