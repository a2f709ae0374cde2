/*
 * Lists WeChat API endpoints as constants, each annotated with RequestMsgDesc giving a URL
 * template plus either requestMethod GET or the expected requestData type. Templates mark variable
 * query values with '*', in query order; most have a single access_token slot. WxExecutor.execute
 * takes one of these constants together with request data and string params. Several constant
 * names differ from their paths, so the annotation rather than the name says which endpoint a
 * constant stands for.
 */
package org.raltalix.weixin.request;

import java.util.Map;

import org.raltalix.common.messagehandler.net.FileData;
import org.raltalix.common.messagehandler.net.RequestMsgDesc;
import org.raltalix.weixin.model.request.TemplateMsgData;

public enum WxRequestUrl {
	/**
	 * Map request data and one access_token slot is the common shape; entries below note only
	 * where they differ.
	 */
	@RequestMsgDesc(url = "https://api.weixin.qq.com/cgi-bin/qrcode/create?access_token=*", requestDataType = Map.class)
	CREATE_QRCODE,
	@RequestMsgDesc(url = "https://api.weixin.qq.com/cgi-bin/menu/create?access_token=*", requestDataType = Map.class)
	CREATE_MENU,
	/**
	 * GET entries declare requestMethod and no requestDataType.
	 */
	@RequestMsgDesc(url = "https://api.weixin.qq.com/cgi-bin/menu/get?access_token=*", requestMethod="GET")
	GET_MENU,
	@RequestMsgDesc(url = "https://api.weixin.qq.com/card/create?access_token=*", requestDataType=Map.class)
	CREATE_CARD,
	@RequestMsgDesc(url = "https://api.weixin.qq.com/card/get?access_token=*", requestDataType=Map.class)
	GET_CARD,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/code/deposit?access_token=*", requestDataType=Map.class)
	DEPOSIT_CARD_CODE,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/code/getdepositcount?access_token=*", requestDataType=Map.class)
	GET_DEPOSIT_CODE_COUNT,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/code/checkcode?access_token=*", requestDataType=Map.class)
	CHECK_CARD_CODE,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/modifystock?access_token=*", requestDataType=Map.class)
	MODIFY_CARD_STOCK,
	/**
	 * Path is card/code/decrypt although the constant name says GET_CARD_CODE; search by URL, not
	 * by name, when changing endpoints.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/code/decrypt?access_token=*", requestDataType=Map.class)
	GET_CARD_CODE,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/membercard/activatetempinfo/get?access_token=*", requestDataType=Map.class)
	GET_USER_CARD_INFO,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/membercard/userinfo/get?access_token=*", requestDataType=Map.class)
	GET_USER_INFO,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/user/getcardlist?access_token=*", requestDataType=Map.class)
	GET_CARD_LIST,
	/**
	 * Two slots, access_token then openid; lang stays fixed at zh_CN.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/user/info?access_token=*&openid=*&lang=zh_CN", requestMethod="GET")
	GET_WX_USER_INFO,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/membercard/activate?access_token=*", requestDataType=Map.class)
	ACTIVATE_CARD,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/membercard/updateuser?access_token=*", requestDataType=Map.class)
	UPDATE_USER,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/qrcode/create?access_token=*", requestDataType=Map.class)
	CREATE_CARD_QRCODE,
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/code/consume?access_token=*", requestDataType=Map.class)
	CONSUME_CARD_CODE,
	/**
	 * Same slot layout as GET_WX_USER_INFO but under the sns path.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/sns/userinfo?access_token=*&openid=*&lang=zh_CN", requestMethod="GET")
	GET_SNS_USERINFO,
	/**
	 * The second slot fills the type query value.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/ticket/getticket?access_token=*&type=*", requestMethod="GET")
	GET_TICKET,
	/**
	 * Only entry whose body type is TemplateMsgData rather than Map or FileData.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=*", requestDataType=TemplateMsgData.class)
	SEND_TEMPLATE_MESSAGE,
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/template/get_all_private_template?access_token=*", requestMethod="GET")
	GET_ALL_PRIVATE_TEMPLATE,
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/message/custom/send?access_token=*", requestDataType=Map.class)
	SEND_CUSTOM_MESSAGE,
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/message/mass/preview?access_token=*", requestDataType=Map.class)
	PREVIEW_MATERIAL,
	/**
	 * Despite its name this entry is not GET: it declares a Map body like the other material
	 * endpoints.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/material/get_material?access_token=*", requestDataType=Map.class)
	GET_MATERIAL,
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/material/add_news?access_token=*", requestDataType=Map.class)
	ADD_NEWS,
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/material/update_news?access_token=*", requestDataType=Map.class)
	UPDATE_NEWS,
	/**
	 * FileData body, with a second type slot after access_token.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/material/add_material?access_token=*&type=*", requestDataType=FileData.class)
	ADD_MATERIAL,
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/material/del_material?access_token=*", requestDataType=Map.class)
	DEL_MATERIAL,
	/**
	 * FileData body like ADD_MATERIAL, but with access_token as its only slot.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/cgi-bin/media/uploadimg?access_token=*", requestDataType=FileData.class)
	UPLOADIMG,
	/**
	 * Only template with no access_token slot: its three slots are appid, secret and code, while
	 * grant_type is fixed.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/sns/oauth2/access_token?appid=*&secret=*&code=*&grant_type=authorization_code", requestMethod="GET")
	OAUTH2,
	/**
	 * Path card/membercard/activate/geturl, distinct from ACTIVATE_CARD's
	 * card/membercard/activate.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/card/membercard/activate/geturl?access_token=*", requestDataType=Map.class)
	GET_CARD_ACTIVITY_URL,
	/**
	 * The six datacube entries share the Map body and single access_token slot; they differ only
	 * in path.
	 */
	@RequestMsgDesc(url="https://api.weixin.qq.com/datacube/getusersummary?access_token=*", requestDataType=Map.class)
	GET_DATACUBE_USER_SUMMARY,
	@RequestMsgDesc(url="https://api.weixin.qq.com/datacube/getusercumulate?access_token=*", requestDataType=Map.class)
	GET_DATACUBE_USER_CUMULATE,
	@RequestMsgDesc(url="https://api.weixin.qq.com/datacube/getarticlesummary?access_token=*", requestDataType=Map.class)
	GET_DATACUBE_ARTICLE_SUMMARY,
	@RequestMsgDesc(url="https://api.weixin.qq.com/datacube/getarticletotal?access_token=*", requestDataType=Map.class)
	GET_DATACUBE_ARTICLE_TOTAL,
	@RequestMsgDesc(url="https://api.weixin.qq.com/datacube/getuserread?access_token=*", requestDataType=Map.class)
	GET_DATACUBE_USER_READ,
	@RequestMsgDesc(url="https://api.weixin.qq.com/datacube/getusershare?access_token=*", requestDataType=Map.class)
	GET_DATACUBE_USER_SHARE,
}
