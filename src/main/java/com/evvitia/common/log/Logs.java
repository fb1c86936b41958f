/*
 * Logs a throwable at SEVERE level through java.util.logging, keeping its message and stack trace.
 */
package com.evvitia.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 日志工具
 */
public final class Logs {
	/**
	 * 记录错误与堆栈
	 */
	public static void error(Throwable e) {
		Logger.getLogger(Logs.class.getName()).log(Level.SEVERE, e.getMessage(), e);
	}
}
