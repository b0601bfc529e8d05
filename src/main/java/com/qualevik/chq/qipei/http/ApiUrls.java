package com.qualevik.chq.qipei.http;

/**
 * Server addresses. The base address comes from the system property "qipei.server" (read once, when
 * this class loads).
 */
public class ApiUrls {

    static final String HOST = withSlash(System.getProperty("qipei.server", "http://127.0.0.1:8080/"));

    // Prefix of relative picture paths; the paths are appended with no separator.
    public static final String BASE_URL = HOST;
    public static final String IMAGE_BASE_URL = BASE_URL;

    public static final String LOGIN_URL = HOST + "user/login";
    public static final String USER_INFO_URL = HOST + "user/sign";
    public static final String logoutUrl = HOST + "user/logout";
    public static final String VERIFY_CODE_URL = HOST + "user/verifyCode";
    public static final String REGIST_URL = HOST + "user/regist";
    public static final String RESET_PASSWORD = HOST + "user/resetPwd";
    public static final String SEARCH_USER_URL = HOST + "user/info";
    public static final String UPDATE_NICKNAME_URL = HOST + "user/updateNickname";
    public static final String UPLOAD_HEAD_URL = HOST + "user/uploadHead";

    public static final String COMPANY_LIST = HOST + "company/list";
    public static final String COMPANY_SEARCH = HOST + "company/search";
    public static final String mCompanyDetailUrl = HOST + "company/detail";
    public static final String FRIEND_COMPANIES = HOST + "company/friends";
    public static final String UPDATE_COMPANY_URL = HOST + "company/update";
    public static final String COMPANY_PIC_LIST = HOST + "company/adPics";
    public static final String UPLOAD_COMPANY_PIC_URL = HOST + "company/uploadPic";
    public static final String deletePicUrl = HOST + "company/deletePic";
    public static final String mPageViewUrl = HOST + "company/pageView";
    public static final String FOLLOW_COMPANY_URL = HOST + "company/follow";

    public static final String CALL_RECORD_UPLOAD = HOST + "call/upload";
    public static final String CALL_RECORD_LIST = HOST + "call/list";

    public static final String CLASSIFY = HOST + "classify/list";
    public static final String PRODUCT_LIST = HOST + "product/list";
    public static final String uploadProductUrl = HOST + "product/upload";
    public static final String PRODUCT_DELETE = HOST + "product/delete";
    public static final String CHECK_BUY_LIMIT_URL = HOST + "product/buyLimit";

    public static final String CREATE_ORDER = HOST + "order/create";
    public static final String tradeRecordsUrl = HOST + "order/list";
    public static final String MONEY_RECORD_LIST_URL = HOST + "money/list";
    public static final String RED_ENVELOPE_CHOICES = HOST + "red/choices";
    public static final String OPEN_RED_ENVELOPE = HOST + "red/open";

    public static final String MSG_LIST = HOST + "msg/list";
    public static final String USER_MSG_LIST = HOST + "msg/userList";
    public static final String PUBLISH_MESSAGE_URL = HOST + "msg/publish";
    public static final String DELETE_MSG = HOST + "msg/delete";
    public static final String LIKE_MSG = HOST + "msg/like";
    public static final String ADD_COMMENT = HOST + "msg/comment";

    // Web page shared to WeChat.
    public static final String SHARE_URL = HOST + "share.html";

    static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
