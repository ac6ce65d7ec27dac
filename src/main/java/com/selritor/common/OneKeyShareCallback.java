/*
 * Handles the result of a ShareSDK share: each outcome shows a short fixed toast (success, failure
 * or cancelled) and logs the platform name with a readable action name.
 */
package com.selritor.common;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selritor.utils.Logger;
import com.selritor.utils.ToastUtil;

import java.util.HashMap;

public class OneKeyShareCallback implements PlatformActionListener {
	private Context mContext;
	/**
	 * Log tag used for every outcome message.
	 */
	private String TAG = "分享回调";
	
	public OneKeyShareCallback(Context context) {
		mContext = context;
	}
	
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
		// The action name only goes into the log message; the user sees just the toast.
		String expName = actionToString(action);
		String message = platform.getName() + " completed at " + expName;
		ToastUtil.showShort(mContext,"分享成功");
		Logger.d(TAG, message);
	}
	
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		String expName = actionToString(action);
		// No space comes before "caught", so the platform name and that word are logged joined
		// together.
		String message = platform.getName() + "caught error at " + expName;
		ToastUtil.showShort(mContext,"分享失败");
		Logger.d(TAG, message);
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		String expName = actionToString(action);
		String message = platform.getName() + " canceled at " + expName;
		ToastUtil.showShort(mContext, "取消分享");
		Logger.d(TAG, message);
	}

	/**
	 * Maps Platform action constants to their names, e.g. Platform.ACTION_SHARE gives
	 * "ACTION_SHARE"; any value not listed gives "UNKNOWN".
	 */
	public String actionToString(int action) {
		switch (action) {
			case Platform.ACTION_SHARE : {
				return "ACTION_SHARE";
			}
			case Platform.ACTION_AUTHORIZING : {
				return "ACTION_AUTHORIZING";
			}
			case Platform.ACTION_GETTING_FRIEND_LIST : {
				return "ACTION_GETTING_FRIEND_LIST";
			}
			case Platform.ACTION_FOLLOWING_USER : {
				return "ACTION_FOLLOWING_USER";
			}
			case Platform.ACTION_SENDING_DIRECT_MESSAGE : {
				return "ACTION_SENDING_DIRECT_MESSAGE";
			}
			case Platform.ACTION_TIMELINE : {
				return "ACTION_TIMELINE";
			}
			case Platform.ACTION_USER_INFOR : {
				return "ACTION_USER_INFOR";
			}
			default : {
				return "UNKNOWN";
			}
		}
	}
}
