package com.evvitia.frame.starter;

import static org.junit.Assert.assertTrue;

import com.evvitia.frame.quartz.Job;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Component;

/**
 * 测试定时器启动
 */
public final class QuartzStarterTest {
	// 触发次数
	static final CountDownLatch RUNS = new CountDownLatch(2);

	/**
	 * 测试工作 错误cron与不会触发的cron在前
	 */
	@Component
	public static final class TestJob implements Job {
		/**
		 * 触发方法
		 */
		public void run() {
			RUNS.countDown();
		}

		/**
		 * 触发方法与cron
		 */
		@Override
		public Map<String, String> getTriggers() {
			return Collections.singletonMap("run", "bad,0 0 0 1 1 ?,* * * * * ?");
		}
	}

	/**
	 * 扫描com.evvitia启动 方法按cron运行
	 */
	@Test
	public void runsJobOnCron() throws Exception {
		System.setProperty("quartz.spring", "true");
		new AnnotationConfigApplicationContext("com.evvitia");
		assertTrue(RUNS.await(5, TimeUnit.SECONDS));
	}
}
