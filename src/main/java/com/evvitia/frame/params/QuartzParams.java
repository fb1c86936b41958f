package com.evvitia.frame.params;

/**
 * quartz参数
 */
public final class QuartzParams {
	// 是否启用SPRING定时器 -Dquartz.spring=true
	public final static boolean SPRING = Boolean.getBoolean("quartz.spring");
}
