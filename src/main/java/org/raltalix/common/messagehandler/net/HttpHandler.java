package org.raltalix.common.messagehandler.net;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.raltalix.message.handler.Message;

/**
 * 消息处理器基类：M为消息，I为请求数据，O为回复数据
 */
public abstract class HttpHandler<M extends Message, I, O> {

	/**
	 * getClass() gives the concrete subclass, so log lines carry its name.
	 */
	protected final Log logger = LogFactory.getLog(getClass());

	protected abstract I doInput(InputStream is) throws IllegalAccessException, InstantiationException;

	protected abstract void doOutput(OutputStream os, O respData);

	public abstract Object handlerMessage(M message);
}
