/*
 * Checks the receive path: a map wrapped in MqReceiveMessage goes to a reader's handler, which
 * picks a processor by MsgType and, for events, by Event, and falls back to the
 * UNSUPPORTED_MES_TYPE processor. The chosen processor's request bean is filled from the map and
 * the source is passed along. The processors are static and record only their last request, so
 * each assertion reads them right after its own call. A reply from the text processor gets sender
 * and receiver swapped and a CreateTime.
 */
package org.raltalix.weixin.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.raltalix.utils.BeanUtils;
import org.raltalix.weixin.common.receive.AbstractReceiveProcessor;
import org.raltalix.weixin.common.receive.ReceiveMsgProcessor;
import org.raltalix.weixin.common.receive.ReceiveProcessor;
import org.raltalix.weixin.model.receive.req.EventReqData;
import org.raltalix.weixin.model.receive.req.TextReqData;
import org.raltalix.weixin.model.receive.req.UnsupportedReqData;
import org.raltalix.weixin.model.receive.resp.ReceiveRespData;
import org.raltalix.weixin.model.receive.resp.TextRespData;

import com.alibaba.fastjson.JSON;

/**
 * MqRuntimeConfig keeps readers and processors for the life of the JVM, so this class joins them
 * once, in both orders, and uses keys of its own (rt_...).
 */
public class ReceiveTest {

	@ReceiveMsgProcessor(msgType = "rt_text", reqMsgBean = TextReqData.class)
	static class TextProcessor extends AbstractReceiveProcessor<TextReqData, TextRespData> {
		TextReqData last;
		Object lastSource;

		public TextRespData onDoProcess(TextReqData reqData, Object source) {
			last = reqData;
			lastSource = source;
			return new TextRespData("echo " + reqData.getContent());
		}

		/**
		 * Exposes the inherited receiveMsgProcessor field so a test can compare it with the class
		 * annotation.
		 */
		ReceiveMsgProcessor settings() {
			return receiveMsgProcessor;
		}
	}

	/**
	 * Shares MsgType event with every event; only Event rt_subscribe selects it, and other events
	 * fall back.
	 */
	@ReceiveMsgProcessor(msgType = "event", event = "rt_subscribe", reqMsgBean = EventReqData.class)
	static class SubscribeProcessor extends AbstractReceiveProcessor<EventReqData, ReceiveRespData> {
		EventReqData last;

		public ReceiveRespData onDoProcess(EventReqData reqData, Object source) {
			last = reqData;
			return null;
		}
	}

	@ReceiveMsgProcessor(msgType = ReceiveProcessor.UNSUPPORTED_MES_TYPE, reqMsgBean = UnsupportedReqData.class)
	static class FallbackProcessor extends AbstractReceiveProcessor<UnsupportedReqData, ReceiveRespData> {
		UnsupportedReqData last;

		public ReceiveRespData onDoProcess(UnsupportedReqData reqData, Object source) {
			last = reqData;
			return null;
		}
	}

	/** Stands in for a queue: hands its backlog to handleMessage when started. */
	static class RecordingReader extends MqReader {
		/**
		 * Filled before registration: startup replays it synchronously, so its messages are
		 * handled inside registerReader.
		 */
		final List<Map<String, Object>> backlog = new ArrayList<Map<String, Object>>();
		/**
		 * Counters let the tests prove that startup and shutdown each ran exactly once per reader.
		 */
		int startups;
		int shutdowns;

		protected void startup() {
			startups++;
			for (Map<String, Object> params : backlog) {
				handleMessage(new MqReceiveMessage(params));
			}
		}

		protected void shutdown() {
			shutdowns++;
		}
	}

	static TextProcessor text;
	static SubscribeProcessor subscribe;
	static FallbackProcessor fallback;
	static RecordingReader readerFirst = new RecordingReader();
	static RecordingReader processorsFirst = new RecordingReader();
	static TextReqData fromBacklog;

	@BeforeClass
	public static void join() {
		// No processor exists yet; processors built afterwards must still reach this reader.
		MqRuntimeConfig.registerReader(readerFirst);
		text = new TextProcessor();
		fallback = new FallbackProcessor();
		processorsFirst.backlog.add(textMessage("from the backlog"));
		MqRuntimeConfig.registerReader(processorsFirst);
		// Captured at once, since later tests overwrite text.last.
		fromBacklog = text.last;
		// Built after both readers are registered, which covers the processor-after-reader order.
		subscribe = new SubscribeProcessor();
	}

	static Map<String, Object> textMessage(String content) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ToUserName", "gh_account");
		params.put("FromUserName", "user_openid");
		// An Integer, so the tests see map2Bean turn it into the String "1700000000".
		params.put("CreateTime", 1700000000);
		params.put("MsgType", "rt_text");
		params.put("MsgId", "42");
		params.put("Content", content);
		return params;
	}

	static Map<String, Object> event(String event) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("FromUserName", "user_openid");
		params.put("MsgType", "event");
		params.put("Event", event);
		params.put("EventKey", "qrscene_7");
		return params;
	}

	static Object handle(RecordingReader reader, Map<String, Object> params) {
		// Skips the queue and calls the handler directly, returning its result: true, false or
		// null in these tests.
		return reader.getHandler().handlerMessage(new MqReceiveMessage(params));
	}

	@Test
	public void readersGetProcessorsInEitherOrderAndStartOnceThenShutDown() {
		assertEquals(1, readerFirst.startups);
		assertEquals(1, processorsFirst.startups);
		// started only once the processors were attached, so its backlog reached them
		assertEquals("from the backlog", fromBacklog.getContent());
		// subscribe was created after readerFirst registered, yet the event still reaches it.
		handle(readerFirst, event("rt_subscribe"));
		assertEquals("qrscene_7", subscribe.last.getEventKey());

		MqRuntimeConfig.shutdown();
		assertEquals(1, readerFirst.shutdowns);
		assertEquals(1, processorsFirst.shutdowns);
	}

	@Test
	public void aTextMessageFillsItsProcessorsBeanWithTheJsonAndSource() {
		Map<String, Object> params = textMessage("hello");
		MqReceiveMessage message = new MqReceiveMessage(params);
		message.setSource("queue-1");

		// true means a processor took the message; a map without MsgType gives false, and a
		// handler with no processors gives null.
		assertEquals(true, readerFirst.getHandler().handlerMessage(message));
		TextReqData req = text.last;
		assertEquals("hello", req.getContent());
		assertEquals("user_openid", req.getFromUserName());
		assertEquals("gh_account", req.getToUserName());
		assertEquals("1700000000", req.getCreateTime());
		assertEquals("rt_text", req.getMsgType());
		assertEquals("42", req.getMsgId());
		// The bean keeps the whole input as JSON, including keys that no field takes.
		assertEquals(params, JSON.parseObject(req.getJsonString()));
		assertEquals("queue-1", text.lastSource);
	}

	@Test
	public void anEventReachesTheProcessorOfItsEvent() {
		Map<String, Object> params = event("rt_subscribe");
		// Ticket shows an extra key filling the matching field of the event bean.
		params.put("Ticket", "ticket_9");
		assertEquals(true, handle(readerFirst, params));
		assertEquals("rt_subscribe", subscribe.last.getEvent());
		assertEquals("qrscene_7", subscribe.last.getEventKey());
		assertEquals("ticket_9", subscribe.last.getTicket());
	}

	@Test
	public void unmatchedMessagesFallBackAndAMapWithoutMsgTypeFails() {
		Map<String, Object> voice = textMessage("");
		voice.put("MsgType", "rt_voice");
		assertEquals(true, handle(readerFirst, voice));
		assertEquals("rt_voice", fallback.last.getMsgType());

		assertEquals(true, handle(readerFirst, event("rt_unknown")));
		assertEquals("rt_unknown", fallback.last.getEvent());

		Map<String, Object> untyped = textMessage("no type");
		untyped.remove("MsgType");
		// A missing MsgType is not routed to the fallback; the handler returns false instead.
		assertEquals(false, handle(readerFirst, untyped));
	}

	@Test
	public void unregisteredProcessorsNoLongerRouteAndNothingFallsBackToNull() {
		// A fresh handler outside MqRuntimeConfig; once both processors are unregistered it holds
		// no processor at all.
		MqReceiveHandler handler = new MqReceiveHandler();
		handler.registerMsgProcessor(text);
		handler.registerMsgProcessor(subscribe);
		handler.unregisterMsgProcessor(text);
		handler.unregisterMsgProcessor(subscribe);
		// null, unlike the false for a missing MsgType, means there was nothing to route to.
		assertNull(handler.handlerMessage(new MqReceiveMessage(textMessage("gone"))));
		assertNull(handler.handlerMessage(new MqReceiveMessage(event("rt_subscribe"))));
	}

	@Test
	public void theReplySwapsSenderAndReceiverAndSetsCreateTime() throws Exception {
		TextReqData req = new TextReqData();
		BeanUtils.map2Bean(req, textMessage("hi"));
		// The comparison passes only if the reply's CreateTime is in milliseconds: a seconds value
		// near 1700000000 is below any current millisecond time.
		long before = System.currentTimeMillis();

		// Calls the routing step directly, with a bean filled by map2Bean and no source; text.last
		// changes as a side effect.
		ReceiveRespData resp = readerFirst.getHandler().onHandlerMessage(req, null);
		assertTrue(resp instanceof TextRespData);
		assertEquals("echo hi", ((TextRespData) resp).getContent());
		assertEquals("gh_account", resp.getFromUserName());
		assertEquals("user_openid", resp.getToUserName());
		assertTrue(Long.parseLong(resp.getCreateTime()) >= before);
	}

	@Test
	public void aProcessorHoldsItsOwnAnnotation() {
		assertSame(TextProcessor.class.getAnnotation(ReceiveMsgProcessor.class), text.settings());
	}

	@Test
	public void aRequestListsOnlyItsOwnClassesFields() throws Exception {
		TextReqData req = new TextReqData();
		BeanUtils.map2Bean(req, textMessage("hello"));
		// map2Bean also set FromUserName and the other inherited fields, yet toString shows only
		// Content.
		assertEquals("Content: hello", req.toString());
	}
}
