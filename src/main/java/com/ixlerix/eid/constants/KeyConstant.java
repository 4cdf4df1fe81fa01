/*
 * Groups string keys into nested interfaces by where they are used: SharedPreferences entries,
 * HTTP request parameter names, Bundle arguments and Intent extras. Fields declared in an
 * interface are implicitly public static final, so each value is a compile-time constant.
 */
package com.ixlerix.eid.constants;

/**
 * key字段
 */
public interface KeyConstant {

    /** sharedpreference 相关*/
    interface SP {
        /**
         * Keys for values kept in SharedPreferences, such as the user name, the login token, the
         * exit-to-login flag and the saved gesture.
         */
        String USERNAME = "username";
        String TOKEN = "token";
        String IS_EXIT_TO_LOGIN = "exitToLogin";
        String ACCOUNT = "account";
        //手势密码字段
        String GESTURE = "gesture";
    }


    /**
     * Request parameter names sent to the server. HistoryRecordActivity sends START_TIME,
     * PAGE_SIZE, PAGE_INDEX, BORROWERNAME and FLOWSTATUS together in its history query, and
     * FLOWSTATUS carries a comma-separated list of status codes.
     */
    interface NetParams {
        String TOKEN = "token";
        String USERNAME = "username";
        String MSG_CODE = "inputCheckCode";
        String OLDERPASSWORD = "olderPassword";
        String NEWPASSWORD = "newPassword";
        String PASSWORD = "password";
        String MOBILE = "mobile";
        String CARDNUM = "cardNum";
        String ITEM_ID = "itemId";

        String RESULT = "result";

        String FRONTIMAGE = "frontImage";
        String BACKIMAGE = "backImage";
        String IMGURL = "imgUrl";
        String BORROWERID = "borrowerId";
        String BORROWERNAME = "borrowerName";

        String FILE = "file";
        String VALIDDATE = "validDate";
        String INPUTCODE = "inputCode";
        //设置时间字段
        String TIME_MILLS = "r";
        String START_TIME = "_startTime";
        //分页请求
        String PAGE_SIZE = "pageSize";
        String PAGE_INDEX = "pageIndex";
        String FLOWSTATUS = "flowStatusArry";
        String CONFIRM = "confirm";

        String AUTHORIZ_URL = "authorizUrl";
        String FACEURL = "faceUrl";
    }

    interface BundleKey{
        String NAME = "name";
        String SOURCE = "source_fragment_show";
        String TITLE = "title";
        String CONTENT = "content";
        String ITEM_ID = "item_id";
        String INVEST_MONEY = "invest_money";
        String REPAY_TYPE = "repay_type";
        /**
         * FANINCING_LIST_INDEX and INDEX both resolve to "index", so within one Bundle they
         * address the same entry.
         */
        String FANINCING_LIST_INDEX = "index";
        String INDEX = "index";

        String SHOP_ID = "shopId";
        String SHOP_NAME = "shopName";

        String SEX = "sex";
    }

    //intent传递
    interface IntentKey {
        /**
         * Intent extra names. Several repeat NetParams values, and FILE_FRONT and FILE_BACK equal
         * AppConstants.FILE_NAME_FRONT and FILE_NAME_BACK.
         */
        String ITEM_ID = "itemId";
        String NAME = "name";
        String IDE_NUM = "ideNum";
        /**
         * HistoryRecordActivity also writes this key as the literal "source", which has the same
         * value.
         */
        String SOURCE = "source";
        String IS_APPROVE = "isApprove";
        String IS_MAN_WORK = "isManWork";
        String IS_SUC = "isSuccess";
        String IMGURL = "imgUrl";
        String AUTO_LOGIN = "autoLogin";
        String FRONT_IMAGE = "frontImage";
        String BACK_IMAGE = "backImage";
        String BORROWER_ID = "borrowerId";
        String FILE_FRONT = "fileFront";
        String FILE_BACK = "fileBack";
        String FLOWSTATUS = "flowStatus";
        String CARD_NUM = "cardNum";
        String EXIT_APP = "isExitApp";

        //活体检测返回的数据
        String LIVE_PIC = "pic_result";
        String FACEURL = "faceUrl";

        String IS_IDE_TIMEOUT = "isIdeTimeOut";
        String IS_NEEDCHECK = "needCheck";

        String MOBILE = "mobile";
        String VALID_DATE = "validDate";
        //是否设置手势密码
        String IS_SET_GESTURE = "is_set_gesture";
    }
}
