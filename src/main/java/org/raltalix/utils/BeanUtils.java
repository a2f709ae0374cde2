/*
 * Reflection helper that fills an existing object from a map.
 */
package org.raltalix.utils;

import java.lang.reflect.Field;
import java.util.Map;

public class BeanUtils {

	/**
	 * 将map的值设入bean中同名的字段（含父类声明的字段），String字段取值的toString()
	 * @param bean
	 * @param params
	 */
	public static void map2Bean(Object bean, Map<String, Object> params) throws IllegalAccessException {
		// Climbs from the bean's own class up to Object; keys with no matching field are ignored.
		for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!params.containsKey(field.getName())) {
					continue;
				}
				Object value = params.get(field.getName());
				field.setAccessible(true);
				// For example, Integer 1700000000 becomes "1700000000" in a String field; other
				// mismatched types make Field.set throw IllegalArgumentException.
				field.set(bean, value != null && field.getType() == String.class ? value.toString() : value);
			}
		}
	}
}
