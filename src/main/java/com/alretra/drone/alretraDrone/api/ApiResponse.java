/*
 * Builds a response object through reflection by passing the raw string to the class's one-String
 * constructor. If that fails, it logs the error and returns null.
 */
package com.alretra.drone.alretraDrone.api;

import com.briverel.hubsanlib.commonutils.LogX;

import java.lang.reflect.Constructor;

public class ApiResponse {

	/**
	 * 创建返回
	 */
	public static Object get(String str, Class responseClass) {

		Object response = null;

		try {
			Constructor c = responseClass.getDeclaredConstructor(String.class);
			c.setAccessible(true);
			response = c.newInstance(str);
		} catch (Exception e) {
			e.printStackTrace();
			LogX.e(responseClass.getName() + "JSON解析出错");
		}

		return response;
	}
}
