/*
 * Builds and starts one Quartz scheduler at startup when QuartzParams.SPRING is set, taking every
 * Job bean from the context as the source of schedules. Each entry of a job's getTriggers map,
 * from method name to comma-separated cron expressions, becomes a non-concurrent method-invoking
 * job detail in the job's class-name group, plus one cron trigger per expression. All triggers
 * share a single SchedulerFactoryBean, which is created only when at least one trigger was built
 * and is shut down by destroy.
 */
package com.evvitia.frame.starter;

import com.evvitia.common.lang.Lists;
import com.evvitia.common.log.Logs;
import com.evvitia.common.util.EmptyUtil;
import com.evvitia.frame.context.Context;
import com.evvitia.frame.params.QuartzParams;
import com.evvitia.frame.quartz.Job;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;
import org.springframework.stereotype.Component;

/**
 * 启动quartz定时器
 */
@Component
final class QuartzStarter {
	// 上下文
	@Resource
	private Context context;
	// 定时器
	private SchedulerFactoryBean scheduler;

	@PostConstruct
	protected void init() {
		// 启用SPRING
		if (QuartzParams.SPRING) {
			// 定时器列表
			List<Trigger> triggers = Lists.newList();
			// 循环获得工作类
			for (Job job : context.getBeans(Job.class).values()) {
				// 循环触发方法与cron
				for (Map.Entry<String, String> e : job.getTriggers().entrySet()) {
					// 设置工作方法
					MethodInvokingJobDetailFactoryBean method = new MethodInvokingJobDetailFactoryBean();
					// 设置触发对象
					method.setTargetObject(job);
					// 设置是否并发
					method.setConcurrent(false);
					// 触发方法
					method.setTargetMethod(e.getKey());
					// 触发类名称
					method.setGroup(job.getClass().getSimpleName());
					// 触发名字
					method.setBeanName(e.getKey());
					// afterPropertiesSet creates the JobDetail that method.getObject() later hands
					// to each cron trigger, so it must run before the trigger loop.
					try {
						// 属性设置
						method.afterPropertiesSet();
					} catch (Exception e1) {
						// 方法无法解析 跳过其触发器
						Logs.error(e1);
						// An unresolvable method drops all of its cron expressions, while the
						// remaining methods and jobs are still processed.
						continue;
					}
					// 循环触发器cron
					for (String trigger : e.getValue().split(",")) {
						// 创建cron对象
						CronTriggerFactoryBean cron = new CronTriggerFactoryBean();
						// 设置组名
						cron.setGroup(method.getTargetObject().getClass().getSimpleName());
						// 设置cron名
						cron.setBeanName(method.getTargetMethod() + trigger);
						// 设置工作对象
						cron.setJobDetail(method.getObject());
						// 设置触发器cron
						cron.setCronExpression(trigger);
						// The trigger's name joins the method name and cron text, so the same
						// method with two expressions gets two distinct triggers; a malformed
						// expression drops only that trigger.
						try {
							// 属性设置
							cron.afterPropertiesSet();
							// 添加触发器到列表
							triggers.add(cron.getObject());
						} catch (ParseException e1) {
							Logs.error(e1);
						}
					}
				}
			}
			// 如果触发器列表不为空
			if (!EmptyUtil.isEmpty(triggers)) {
				// 创建定时器对象
				scheduler = new SchedulerFactoryBean();
				// 设置触发器
				scheduler.setTriggers(Lists.toArray(triggers));
				// afterPropertiesSet creates the underlying scheduler with the collected triggers,
				// and start then begins firing them.
				try {
					// 属性设置
					scheduler.afterPropertiesSet();
				} catch (Exception e) {
					Logs.error(e);
				}
				// 启动定时器
				scheduler.start();
			}
		}
	}

	/**
	 * 关闭定时器
	 */
	@PreDestroy
	protected void destroy() throws SchedulerException {
		// scheduler stays null when SPRING is off or no trigger was built.
		if (scheduler != null) {
			scheduler.destroy();
		}
	}
}
