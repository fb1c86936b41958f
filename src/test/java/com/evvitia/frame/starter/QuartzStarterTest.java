/*
 * Starts Spring over com.evvitia with quartz.spring enabled and expects TestJob's run method to
 * fire on its every-second cron. It also expects firing to stop once the context closes.
 */
package com.evvitia.frame.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvitia.frame.quartz.Job;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Component;

/**
 * 测试定时器启动
 */
public final class QuartzStarterTest {
	// 触发次数
	static final AtomicInteger RUNS = new AtomicInteger();

	/**
	 * 测试工作 错误cron与不会触发的cron在前 另有拼错的方法
	 */
	@Component
	public static final class TestJob implements Job {
		/**
		 * 触发方法
		 */
		public void run() {
			RUNS.incrementAndGet();
		}

		/**
		 * 触发方法与cron
		 */
		@Override
		public Map<String, String> getTriggers() {
			Map<String, String> triggers = new HashMap<>();
			triggers.put("run", "bad,0 0 0 1 1 ?,* * * * * ?");
			// No method named rnu exists; run must still be scheduled despite this entry.
			triggers.put("rnu", "* * * * * ?");
			return triggers;
		}
	}

	/**
	 * 扫描com.evvitia启动 方法按cron运行 关闭后停止
	 */
	@Test
	public void runsJobOnCronUntilClosed() throws Exception {
		// Must be set before the context starts, because QuartzParams reads the property once when
		// the class loads.
		System.setProperty("quartz.spring", "true");
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.evvitia");
		Thread.sleep(3000);
		context.close();
		int runs = RUNS.get();
		// Three seconds of a once-a-second cron should give at least two runs.
		assertTrue(runs > 1);
		Thread.sleep(1500);
		// The extra 1.5 seconds crosses at least one second boundary, so an unchanged count shows
		// the schedule stopped.
		assertEquals(runs, RUNS.get());
	}
}
