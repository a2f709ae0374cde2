/*
 * Static registry that links readers and processors under one lock. Registration order does not
 * matter: a new reader's handler gets every processor registered so far, and a new processor is
 * pushed to every reader already registered. shutdown stops each reader but leaves both sets in
 * place.
 */
package org.raltalix.weixin.receive;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.raltalix.weixin.common.receive.AbstractReceiveProcessor;

public class MqRuntimeConfig {

	private static Lock lock = new ReentrantLock();
	
	private static Set<MqReader> readers = new HashSet<MqReader>();
	
	private static Set<AbstractReceiveProcessor> processors = new HashSet<AbstractReceiveProcessor>();
	
	public static void registerReader(MqReader reader){
		try{
			lock.lock();
			
			readers.add(reader);
			
			MqReceiveHandler handler = reader.getHandler();
			for(AbstractReceiveProcessor p : processors){
				handler.registerMsgProcessor(p);
			}
			
			// startup runs only after every known processor is on the handler, and still under the
			// lock.
			reader.startup();
		}finally{
			lock.unlock();
		}
	}
	
	
	public static void registerProcessor(AbstractReceiveProcessor processor){
		try{
			lock.lock();
			
			processors.add(processor);
			
			for(MqReader reader : readers){
				MqReceiveHandler handler = reader.getHandler();
				handler.registerMsgProcessor(processor);
			}
		}finally{
			lock.unlock();
		}
	}
	
	
	public static void shutdown(){
		try{
			lock.lock();
			
			for(MqReader reader : readers){
				reader.shutdown();
			}
		}finally{
			lock.unlock();
		}
	}
	
	
}
