/*
 * Creates ArrayList instances and turns a list into an array typed by its first element's runtime
 * class.
 */
package com.evvitia.common.lang;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具
 */
public final class Lists {
	/**
	 * 创建空列表
	 */
	public static <E> List<E> newList() {
		return new ArrayList<E>();
	}

	/**
	 * 列表转为元素类型的数组
	 */
	@SuppressWarnings("unchecked")
	public static <E> E[] toArray(List<E> list) {
		// The list must be non-empty, and every element must fit element 0's class; the array is
		// sized exactly, so it is filled in place.
		return list.toArray((E[]) Array.newInstance(list.get(0).getClass(), list.size()));
	}
}
