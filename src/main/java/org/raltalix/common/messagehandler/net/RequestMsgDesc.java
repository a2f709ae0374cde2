package org.raltalix.common.messagehandler.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes one request: its url, its method and the type of its body. Read at runtime from the
 * annotated field, e.g. an enum constant.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface RequestMsgDesc {
	/**
	 * @return 请求地址，*为待填参数
	 */
	public String url();
	/**
	 * @return 请求方法
	 */
	public String requestMethod() default "POST";
	/**
	 * @return 请求body的数据类型，Void表示无body
	 */
	public Class<?> requestDataType() default Void.class;
}
