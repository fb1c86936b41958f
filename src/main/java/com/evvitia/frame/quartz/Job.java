package com.evvitia.frame.quartz;

import java.util.Map;

/**
 * 定时工作 由应用的Bean实现
 */
public interface Job {
	/**
	 * 触发方法名与逗号分隔的cron
	 */
	Map<String, String> getTriggers();
}
