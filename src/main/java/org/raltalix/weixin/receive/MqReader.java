/*
 * Base for queue readers: each one owns its own MqReceiveHandler and passes messages given to
 * handleMessage on to it.
 */
package org.raltalix.weixin.receive;

public abstract class MqReader {

	private MqReceiveHandler handler = new MqReceiveHandler();
	
	MqReceiveHandler getHandler() {
		return handler;
	}

	protected void handleMessage(MqReceiveMessage message) {
		handler.handlerMessage(message);
	}
	
	protected abstract void startup() ;
	protected abstract void shutdown();
}
