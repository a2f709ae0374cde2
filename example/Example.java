/*
 * Runs the library in one process: the three processors and a PrintingExecutor are registered,
 * then a StdinReader turns each input line into an MqReceiveMessage, which is routed by MsgType
 * and Event. TextProcessor replies through WxLauncher.launch, which reaches PrintingExecutor and
 * only prints the request. After input ends, main shuts the readers down and prints a JS-SDK
 * config for args[0].
 */
import java.util.*;
import java.util.regex.Matcher;
import org.raltalix.common.messagehandler.net.RequestMsgDesc;
import org.raltalix.weixin.common.receive.*;
import org.raltalix.weixin.common.security.Signature;
import org.raltalix.weixin.model.*;
import org.raltalix.weixin.model.receive.req.*;
import org.raltalix.weixin.model.receive.resp.ReceiveRespData;
import org.raltalix.weixin.receive.*;
import org.raltalix.weixin.request.*;
import com.alibaba.fastjson.JSON;

/** The library as a caller uses it. This file plays the caller (its processors), the queue (a reader of
 * standard input, one JSON message a line) and the WeChat API (an executor printing what it would send). */
public class Example {
	/**
	 * Used both to register the executor and as the key of every WxLauncher call, so the two must
	 * agree.
	 */
	static final Long BRAND = 1L;
	static final String ACCESS_TOKEN = "example_access_token", APP_ID = "wx_example_app";
	static final String JSAPI_TICKET = "example_jsapi_ticket", CARD_API_TICKET = "example_card_ticket";
	@ReceiveMsgProcessor(msgType = "text", reqMsgBean = TextReqData.class)
	static class TextProcessor extends AbstractReceiveProcessor<TextReqData, ReceiveRespData> {
		/**
		 * Replies with an API call rather than a return value; launch's checked exceptions are
		 * wrapped because onDoProcess declares none.
		 */
		public ReceiveRespData onDoProcess(TextReqData req, Object source) {
			System.out.println("text from " + req.getFromUserName() + " via " + source + ": " + req);
			// Builds {"touser": sender, "msgtype": "text", "text": {"content": "You said: …"}};
			// LinkedHashMap keeps insertion order, so the printed JSON shows the keys in this
			// order.
			Map<String, Object> body = map("touser", req.getFromUserName(), "msgtype", "text",
					"text", map("content", "You said: " + req.getContent()));
			try { WxLauncher.launch(BRAND, WxRequestUrl.SEND_CUSTOM_MESSAGE, body, ACCESS_TOKEN); }
			catch (Exception e) { throw new IllegalStateException(e); }
			return null;
		}
	}
	@ReceiveMsgProcessor(msgType = "event", event = "subscribe", reqMsgBean = EventReqData.class)
	static class SubscribeProcessor extends AbstractReceiveProcessor<EventReqData, ReceiveRespData> {
		public ReceiveRespData onDoProcess(EventReqData req, Object source) {
			System.out.println("subscribe by " + req.getFromUserName() + ", EventKey " + req.getEventKey());
			return null;
		}
	}
	@ReceiveMsgProcessor(msgType = ReceiveProcessor.UNSUPPORTED_MES_TYPE, reqMsgBean = UnsupportedReqData.class)
	static class FallbackProcessor extends AbstractReceiveProcessor<UnsupportedReqData, ReceiveRespData> {
		public ReceiveRespData onDoProcess(UnsupportedReqData req, Object source) {
			System.out.println("unsupported: MsgType " + req.getMsgType() + ", Event " + req.getEvent());
			return null;
		}
	}
	static class StdinReader extends MqReader {
		/**
		 * Started only from startup; each line must hold one JSON object, and a line fastjson
		 * can't parse throws, which ends the thread and releases main's join.
		 */
		final Thread reading = new Thread(() -> {
			Scanner in = new Scanner(System.in, "UTF-8");
			while (in.hasNextLine()) {
				MqReceiveMessage message = new MqReceiveMessage(JSON.parseObject(in.nextLine()));
				message.setSource("stdin");
				handleMessage(message);
			}
		});
		/**
		 * Thread.start works only once, so a second startup would throw
		 * IllegalThreadStateException.
		 */
		protected void startup() { reading.start(); }
		protected void shutdown() { System.out.println("reader shut down"); }
	}
	static class PrintingExecutor extends WxExecutor {
		PrintingExecutor(Long brandId) { super(brandId); }
		public Object execute(WxRequestUrl wxRequestUrl, Object requestData, String... params) throws Exception {
			RequestMsgDesc desc = WxRequestUrl.class.getField(wxRequestUrl.name()).getAnnotation(RequestMsgDesc.class);
			String url = desc.url();
			// Each parameter fills the next * in order: with url ...access_token=*&type=* and
			// params ("tok", "image") it becomes access_token=tok&type=image; quoteReplacement
			// keeps any $ or \ in a parameter literal.
			for (String param : params) url = url.replaceFirst("\\*", Matcher.quoteReplacement(param));
			System.out.println("  would send " + desc.requestMethod() + " " + url + " " + JSON.toJSONString(requestData));
			return null;
		}
		public WxJsConfig getJsConfig(String url) {
			WxJsConfig config = new WxJsConfig();
			config.setAppId(APP_ID);
			config.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
			// A UUID without its four hyphens gives 32 hex characters.
			config.setNonceStr(UUID.randomUUID().toString().replace("-", ""));
			// Signed last, from the timestamp and nonce already stored, so the page gets exactly
			// the values that were signed.
			config.setSignature(Signature.getJSSign(map("jsapi_ticket", JSAPI_TICKET,
					"noncestr", config.getNonceStr(), "timestamp", config.getTimestamp(), "url", url)));
			return config;
		}
		public WxCardExt getCardExt(String cardId, String code, String openId) {
			WxCardExt ext = new WxCardExt();
			ext.setCode(code); ext.setOpenid(openId);
			ext.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
			ext.setNonce_str(UUID.randomUUID().toString().replace("-", ""));
			ext.setSignature(Signature.getCardSign(map("api_ticket", CARD_API_TICKET, "card_id", cardId, "code", code,
					"openid", openId, "timestamp", ext.getTimestamp(), "nonce_str", ext.getNonce_str())));
			return ext;
		}
		protected void destory() { }
	}
	/**
	 * Takes alternating keys and values: an odd count throws ArrayIndexOutOfBoundsException, a
	 * non-String key throws ClassCastException, and a repeated key keeps its last value.
	 */
	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}
	public static void main(String[] args) throws Exception {
		// each processor registers itself when it is constructed
		new TextProcessor(); new SubscribeProcessor(); new FallbackProcessor();
		// Registered before the reader starts, so replies sent while reading find an executor for
		// BRAND.
		WxLauncher.registerExecutor(BRAND, new PrintingExecutor(BRAND));
		StdinReader reader = new StdinReader();
		MqRuntimeConfig.registerReader(reader);
		// Blocks until reading stops, so shutdown follows the last handled line.
		reader.reading.join();
		MqRuntimeConfig.shutdown();
		// The page url must be given as the first argument.
		System.out.println("JS config for " + args[0] + ": " + JSON.toJSONString(WxLauncher.getJsConfig(BRAND, args[0])));
	}
}
