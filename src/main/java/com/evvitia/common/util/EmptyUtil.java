/*
 * Reports whether a collection is null or has no elements.
 */
package com.evvitia.common.util;

import java.util.Collection;

/**
 * 判断为空工具
 */
public final class EmptyUtil {
	/**
	 * 集合是否为null或空
	 */
	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}
}
