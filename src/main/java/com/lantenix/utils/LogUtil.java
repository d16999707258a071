/*
 * Thin static wrapper over the Logger library. init must run first to set the tag and, through
 * isDebug, whether anything is printed at all.
 */
package com.lantenix.utils;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

/**
 * 描述: Logcat的封装
 * hideThreadInfo():隐藏线程信息
 * methodOffset(2):隐藏非应用方法调用
 * logLevel(): 后面传递的参数为false时可以控制开关日志打印信息
 */

public class LogUtil {

	//Logger的初始化
	public static void init(boolean isDebug){
		Logger.init("LogHttpInfo")
				.hideThreadInfo()
				.logLevel(isDebug? LogLevel.FULL:LogLevel.NONE)
				.methodOffset(2);
	}

	//打印一般信息
	public static void d(String msg){
		Logger.d(msg);
	}

	//打印一般信息
	public static void i(String msg){
		Logger.i(msg);
	}

	//显示警告信息
	public static void w(String msg,Throwable tr){
		// The throwable is folded into the message text, or written as "null" when absent, rather
		// than passed to Logger.
		Logger.w(msg+"："+(tr==null? "null" :tr.toString()));
	}

	//显示错误信息
	public static void e(String msg,Throwable tr){
		Logger.e(tr,msg);
	}

	public static void json(String msg){
		Logger.json(msg);
	}
}
