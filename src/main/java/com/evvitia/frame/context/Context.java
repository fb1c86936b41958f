/*
 * Spring component that holds the injected ApplicationContext so other code can fetch every bean
 * of a given type.
 */
package com.evvitia.frame.context;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Spring上下文
 */
@Component
public final class Context {
	// Spring上下文 按类型注入 名称不能是context
	@Resource
	private ApplicationContext applicationContext;

	/**
	 * 获得该类型的所有Bean
	 */
	public <E> Map<String, E> getBeans(Class<E> type) {
		// Maps each bean name to its instance; when no bean matches, the map is empty, not null.
		return applicationContext.getBeansOfType(type);
	}
}
