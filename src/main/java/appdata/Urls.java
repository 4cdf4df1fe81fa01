/*
 * Holds the app's server addresses as shared, mutable static strings. Some are roots, such as
 * golUrl, jxUrl, LockUrl, infoUrl, expandUrl and expandUrl1, plus a few standalone page addresses.
 * The rest are endpoints built by joining a root to a fixed path. init(int) picks an environment
 * by number, assigns some roots, passes twenty root-like fields through ServerSetting.root and
 * then calls initAllAPI to rebuild every derived endpoint. Until init runs, fields declared
 * without a value are null, while fields with an initializer hold either a bare path or an address
 * written at the declaration. Because every field is static, each init call rewrites the same
 * values that all readers see.
 */
package appdata;

import com.zalvara.edun.common.http.config.ServerSetting;

import android.util.Log;

/**在这里进行试用、正式环境和测试环境的切换
 *
 */
public class Urls {
/**
 * Root for the account, customer, company, shield, scene, eapp and shop endpoints built in
 * initAllAPI. Every numbered case assigns it, and it never ends with "/", so the paths joined to
 * it begin with "/".
 */
public static String golUrl;
/**
 * Root for the trade, cars, home and customer-flow endpoints. Like golUrl, every numbered case
 * assigns it, and it has no trailing slash.
 */
public static String jxUrl;
/**
 * Read only by the door-lock block at the top of initAllAPI. Cases 0, 1, 5, 6 and 7 assign it.
 * Cases 2, 3 and 4 leave it as it was before the call, which is null on a first call, before it
 * goes through ServerSetting.root.
 */
private static String LockUrl;
	/**
	 * This field and every lock field down to getUserToken stay null until initAllAPI runs. Each
	 * then holds LockUrl plus a path; for example, a LockUrl ending in "/home" plus
	 * "/lockModule/lock/addLock.do" gives ".../home/lockModule/lock/addLock.do" for bind_lock.
	 */
	public static String queryEquipment;
	
	public static String request_lock;
	public static String bind_lock;
	public static String syncKeyData;
	public static String sendKeyboardPwd;
	public static String getUid;
	public static String queryGateway;
	public static String isInitSuccess;
	public static String delLockSuccessCallback;
	public static String getUnlockingRecord;
	public static String querykeyboardPwd;
	public static String delkeyboardPwd;
	public static String setLockAlias;
	public static String getGatewayListLock;
	public static String modifyLockName;
	public static String uploadLockData;
	public static String deleteGataway;
	public static String getUserToken;


	/**
	 * Root for H5 page addresses. Every value the switch assigns ends with "/", so most paths
	 * joined to it in initAllAPI have no leading slash, as with "fortune/dist/".
	 */
	public static String expandUrl;
	public static String carweb; //车辆h5页面
/**
 * Assigned only in cases 0, 1 and 6, always with a trailing "/". The endpoints built on it use
 * paths such as "group/app/..." with no leading slash.
 */
public static String infoUrl; //咨询的网址
/**
 * Private root for the group API endpoints, assigned only in cases 0, 1, 6 and 7, each value
 * ending in "/". initAllAPI mostly appends slash-less paths to it, such as
 * "group/app/push/listV314.do".
 */
private static String expandUrl1;
/*以下是所有独立项目的入口地址*/
public static String ADExtension;// 安防广告
/**
 * baoXian, safeLife and shopping are built on jxUrl; JXGroup through homeChaXin are built on
 * expandUrl. All stay null until initAllAPI runs. shopping ends with an empty "id=" query value,
 * so its address names no item until a value follows it.
 */
public static String baoXian;
public static String safeLife;
public static String shopping;
public static String JXGroup;
public static String fortune;
public static String health;
public static String happy;
public static String warning;
public static String licai;
public static String chaxin;
public static String homeChaXin;
    /**
     * Like most fields in this class that have an initializer, it holds a path with no host.
     * Neither init nor initAllAPI assigns it, so it stays relative whatever environment is chosen.
     */
    public static String queryVersion = "/version/versionManager/queryVersion.do";

///////////智能安防系列--///////////////////////////////////////////////////////////////////////
//////////////////////智能护卫功能-－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
public static String
        guideAD = "/template/screen/security/oa-web/template/screen/modal/jxgd/index.html",
        //---常用功能---
        packageList = "/customer/businessManage/packageList.do",//套餐列表
        channelList = "/customer/businessManage/channelList.do",//渠道管理
        customerPackage = "/customer/businessManage/shopPackage.do",//获取客户套餐信息
        modifyCustomerPackage = "/customer/businessManage/modifyShopPackage.do",//修改客户套餐
        createShopLeader = "/customer/businessManage/createShopLeader.do",//创建店长、员工
        modifyShopLeader = "/customer/businessManage/modifyShopLeader.do",//修改店长、员工
        callPermision = "/customer/callPhoneManage/queryCanCallPhone.do",//呼叫权限

        dataSummary = "/customer/shopBusinessManage/queryShopBusiness.do",//门店数据查询
        importData = "/customer/shopBusinessManage/createShopBusiness.do",//导入数据汇总
        createConsComplain = "/customer/businessManage/createConsComplain.do",//新建-投诉
        modifyConsComplain = "/customer/businessManage/modifyConsComplain.do",//修改-投诉
        consComplainList = "/customer/businessManage/consComplainList.do",//投诉列表
        createConsComplainReply = "/customer/businessManage/createConsComplainReply.do",//回复-投诉
        consComplainDetails = "/customer/businessManage/consComplainDetails.do",//详情-投诉
        claimDamagList = "/customer/businessManage/claimDamageList.do",//索赔列表
        createClaimDamage = "/customer/businessManage/createClaimDamage.do",//新建-索赔
        modifyClaimDamage = "/customer/businessManage/modifyClaimDamage.do",//修改-索赔
   // --常用功能end---
    //
    //---自行车---
        //--自行车业务地址
    bikesList = "/customer/customerDeviceManage/queryCustomerDevice.do",//分页获取设备信息
        createBike = "/customer/customerDeviceManage/createCustomerDeviceByCustomer.do",//客户添加设备
        deletebike = "/customer/customerDeviceManage/deleteCustomerDevice.do",//删除设备
        modifybike = "/customer/customerDeviceManage/modifyCustomerDevice.do",//修改设备
        bikebuchefang = "/customer/customerDeviceManage/defence.do",//布撤防
        bikebuchefangdo = "/customer/customerDeviceManage/defence.do",//布撤防--与上面的重复
        queryDeviceModel = "/customer/customerDeviceManage/queryDeviceModel.do",//获取智能护卫设备的型号
        querybikegps = "/gpsInfo/gpsInfoManage/queryGpsInfo.do",//查询实时定位
        querybikealarm = "/customer/alarmManage/queryAlarms.do";//查询报警信息
    // --自行车end---
    //---车安防---
    public static String mycar_warning = "/customer/alarmManage/queryAlarms.do",//我的安防
        createFailure = "/customer/informationManage/createFailure.do";//故障报修
  //---车安防end---
//---------安防与智能护卫共用的功能----(设备报警查询)-
    public static String alarmList = "/customer/alarmManage/alarmList.do",//查询警情列表、以及根据设备查询警情接口
    alarmListInfor = "/customer/alarmManage/alarmListInfor.do",//查询警情列表
        alarmDetails = "/customer/alarmManage/alarmDetails.do",//警情信息详情
        acceptPolice = "/account/accountManager/modifyAccount.do",//设备无线警报开关
        queryOneSceneEquipmentList;//我的设备的分组的设备列表
    /**
     * initAllAPI sets it to golUrl plus the hasNotBoundScene path; before that it is null.
     */
    public static String queryIsHave;

    //---------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    public static String  alarmshort;//获取我的警情信息
    /**
     * Built on expandUrl1 in initAllAPI. zalvaraQueryMoneyAll below it is a bare path that init
     * never prefixes.
     */
    public static String addClick;// 添加头条阅读数
    public static String zalvaraQueryMoneyAll = "/common/coupon/query.do";//查询会员总金额
    /**
     * Starts as a full address. Only cases 0, 1 and 7 replace it, but every init call passes it
     * through ServerSetting.root. So for cases 2 to 6 the value rerooted is whatever the
     * declaration or an earlier call left.
     */
    public static String Cash = "http://203.0.113.10:8061/index.html#/";
    /**
     * CreateOrder and ZalvaraCost stay bare paths. The trade-order endpoints that initAllAPI
     * builds on jxUrl are separate fields, createshopOrder and getshopOrderID.
     */
    public static String CreateOrder = "/common/tradeOrder/create.do";
    public static String ZalvaraCost = "/common/tradeOrder/query.do";
    /**
     * initAllAPI sets it from golUrl, using the service-manage path that looks up a service id by
     * shop.
     */
    public static String getSerViceId;
    // -----product------
    public static String productDetail;
    public static String queryCompany;
    //--homeApply--
    public static String homeApply;
    /**
     * getNewHomeDeviceId is built on infoUrl, and queryIsHomeService on golUrl, both in
     * initAllAPI.
     */
    public static String getNewHomeDeviceId;
    public static String queryIsHomeService;
    /**
     * All three fields are built on golUrl under the shopApplyManage paths: one creates an
     * application, and two query it, by creator or by shop id.
     */
    public static String  shopApply , shopApplyState, getshopEquipmentApplyState;
    /**
     * getServiceCity is built on expandUrl1 and queryArea on golUrl. queryArea uses a ".json" path
     * rather than ".do".
     */
    public static String getServiceCity,queryArea;

//**************支付-------------------------------------------------------
public static String bindingCard = "/common/orderPay/registerNewCard.do";//单笔验证（注册）
/**
 * The payment fields in this block are bare paths under "/common/orderPay". init never joins them
 * to a root.
 */
public static String pay = "/common/orderPay/pay.do";//交易推送
public static String queryCard = "/common/orderPay/showCertifiedCard.do";//查询已绑定过的全部卡列表
public static String queryCardIsOK = "/common/orderPay/queryCardIssuer.do";//查询卡是否已绑定过，及对应的银行信息
public static String releaseCard = "/common/orderPay/releaseBoundCard.do";//释放可用绑定名额
//**************支付end----------------------------------------------------

    public static String sendCode;
    /**
     * jxnews is built on expandUrl and getNews on expandUrl1. getserviceAD also comes from
     * expandUrl1.
     */
    public static String jxnews;
    public static String getNews;
    public static String getserviceAD;
    /**
     * One of three fields, with createCode and qiniuURL, that no case assigns but that init still
     * passes through ServerSetting.root. After repeated calls it therefore holds root applied to
     * root's own earlier result.
     */
    public static String healthy = "http://wx.health.example";//智慧医疗

    /**
     * Set in initAllAPI to an H5 page under expandUrl, with no leading slash on the path.
     */
    public static String zixunIn;

    /**
     * A bare path ending in ".json" that init leaves as declared, unlike changePassword, which
     * initAllAPI builds on golUrl.
     */
    public static String modifypassword ="/account/accountManager/forgetPassword.json";


    /**
     * From here through queryAllStyleEquipment, every field declared without a value is null until
     * initAllAPI fills it. Most of these scene, device and SOS endpoints are built on golUrl;
     * querySceneView and getSceneAd are built on jxUrl.
     */
    public static String sortEquipment;
    public static String queryAllScene;//查询全部场景
    public static String deleteEquipment;
    public static String querySceneView;//查看场景信息
    public static String querySoSPeople;// 查询紧急联系人
    public static String modifySosPeople;// 修改紧急联系人
    public static String createSosPeople;// 添加紧急联系人
    public static String getSceneList;//获取情景列表
    public static String getSceneAd;//情景广告
    public static String queryShopStyle;//查看门店类型
    public static String createScence; //创建情景
    public static String queryShopDetail;
    public static String deviceState;
    public static String queryUserScence;// 查询用户的情景模式
    public static String createEmployee;//创建员工
    public static String createEquipment;
    public static String createshopOrder;//生成订单号
    public static String getshopOrderID;//查询订单
    public static String bindScence;//设备关联情景
    public static String queryUserEquipment;//获取该用户下的设备
    public static String queryEquipmentDetail;//设备详情
    public static String querySceneDetail;// 场景详情
    public static String queryEmployee;// 查询门店员工
    public static String queryAllStyleEquipment;
    public static String expandUrlnews;

    public static String    getScenceForm;
    public static String    editScene;
    /**
     * Starts as a bare path. initAllAPI overwrites it with golUrl plus the same path, so a read
     * before init gets the relative form and a read after gets the full address.
     */
    public static String    defence = "/customer/businessManage/defence.do";
    public static String    defenceHistoryQuery; //安防模块历史警报查询

    /**
     * Not built from a root. Cases 0 and 1 assign it directly, and every init call passes it
     * through ServerSetting.root.
     */
    public static String yongjin; //佣金查询



    //店铺
    public static   String        callbackServer;


    /**
     * jxHelp is built on infoUrl. newMessage and newMessageType are built on golUrl under
     * "/shield/message".
     */
    public static String jxHelp; //帮助
    public static String newMessage; //右上角信息
    public static String newMessageType; // 通知消息
    //门店建设
    public static String shopDetail;//情景首页数据查询
    public static String virtualSHop,virtualSHopVideoChannlist;//摄像机列表
    public static String  allIotInfo;//从景id获取iot拥有等级
    public static String listDeviceType;//获取该景所有的设备类型listDeviceType.do

    //车
    public static String carDetail;//detail


    /**
     * Built on expandUrl as an H5 page path, with no leading slash.
     */
    public static String ADDetail;



    public  static String shareToGroup, getGroupAgreeNum;
    /**
     * listMyScene is built on golUrl under "/eapp/sceneManage". setDefaultScene uses the same
     * editScene path as editScene, so the two fields end up equal.
     */
    public static String listMyScene, setDefaultScene;

    /**
     * shareUrl is an HTML page on golUrl. getStreamSvrInfo and getVirtualSHopStreamSvrInfo reach
     * the same method name under two different golUrl paths.
     */
    public static String shareUrl, userFeedBack, getStreamSvrInfo, getVirtualSHopStreamSvrInfo;

    /**
     * Text to encode is appended after "text=". init only moves it with the server setting.
     */
    public static String carDongTai, carRealTimeTravel, queryHistorySum, queryHistoryTravel, createCode = "http://qr.liantu.com/api.php?text=";
    public static String inviteUrl;

/**
 * Initialized with a full address, and no case changes it. Each init call still replaces it with
 * ServerSetting.root's result.
 */
public static String qiniuURL = "https://cdn.service.example/"; // 七牛云总地址
    public static String queryDefenceReminds; // 布撤防信息提醒
    /**
     * A bare path, unlike queryDefenceReminds and createDefenceRemind, which initAllAPI builds on
     * golUrl.
     */
    public static String  modifyDefenceRemind = "/customer/remindManage/modifyDefenceRemind.do";// 布撤防信息提醒
    public static String  createDefenceRemind ; // 创建布撤防信息提醒

    /**
     * Set to golUrl plus the modifyJpushId account path in initAllAPI.
     */
    public static String uploadJPushID;
    /**
     * inviteList starts as a bare path, and initAllAPI replaces it with golUrl plus that same
     * path. The other fields on this line are null until then.
     */
    public static String qiNiuGetToken, getqiniuurl, keepLogin, login , getcodeUrl, inviteList = "/account/accountManager/queryInvited.do", changePassword, queryRegion, createAccount, modifyAccount;
    public static String modifyAlarmToRead, queryAlarm,
            queryserviceManage, modifyserviceManage;

    //店员管理
    public static String deleteShopLeader, shopLeaderList, shopList;
    //用户消息
    public static String queryUserMessage = "/common/accountUnreadManage/getAccountUnreadByAccountId.do";
    /**
     * queryUserMessage and modifyUserMessage are bare paths that init never prefixes.
     */
    public static String modifyUserMessage = "/common/accountUnreadManage/modifyAccountUnread.do";
    //客流
    public static String peopleCounting = "/peopleCounting/peopleCountingManage/queryPeopleCounting.json";
    /**
     * All four fields are built on jxUrl under "/customerFlow/common" in initAllAPI, whereas
     * peopleCounting above stays a bare ".json" path.
     */
    public static String shoppeopleCount, shopPeopleMonth, keliuqueryTime, keliuCreateTime;
    public static String shengyiRegister = "/common/shopDetail/getByShopId.do";
    //保险箱
    public static String safeAlarmState, safeArmOrDisarm, safeChangePassword, safeChangeSensitivity, safeGetCoord,
            safeBindSafe, safeUnBindSafe, safeQuerySafe, safeQuerySafeState, safeQuerySetting, safeChangeSafe,
            safeQueryAlarm, safeQueryAlarmTotal;
    //车辆
    public static String carqueryList, caraddOrUpdate, cardelete, carqueryOne, carqueryDefault,
            licenseaddOrUpdate, licensequeryList, licenseaqueryByAccountId, carqueryDetectionInfo,
            carqueryTotalMileage, caraddorEditTotalMileage, caradduserhome, carqueryuserhome,
            carquerycarlogo, carSeriesList, carModelsList, bindOBD, unbindOBD, unBindSendCode;
    //申请
    public static String carApply;
    /**
     * Built on jxUrl from the queryShopOrder trade path.
     */
    public static String getCostHistory;
    //报修
    public static String repairList, repairDetial, modifyRepair, repairProblem, createRepair;
    /**
     * informationList, inspectionRecordsList and logout are built on golUrl, insurance on jxUrl,
     * and group on expandUrl.
     */
    public static String informationList, inspectionRecordsList, logout, insurance, group;
    //资讯与推送
    public static String infoList, infoShort, markRead, getImg, markCard;
    //猫眼报警
    public static String catAlarmList, catAlarmMarkRead;
    //情景管理
    public static String scenceManage, deleteHomeScence, deleteCarScence, deleteShopScence,
            setShopDefault, setCarDefault, setHomeDefault;
    //金融
    public static String rongzi, carRongzi, shopRongzi, getQuota, userQuotaUrl, selfRatingUrl, markQuotaUrl, instalmentUrl;

    // 根据环境编号切换各服务的根地址，再生成全部接口地址
    public static void init(int i) {
        // Numbers 0 to 7 each assign a different set of roots. Any other value falls to default
        // and changes nothing, yet the current values are still rerooted and every endpoint is
        // rebuilt.
        switch (i) {
            // Assigns seventeen roots, which is every rerooted field except createCode, qiniuURL
            // and healthy, since no case assigns those three.
            case 0:
                infoUrl = "https://info.service.example/";
                jxUrl = "https://apply.service.example";
                golUrl = "https://o2o.service.example";
                expandUrlnews = "http://203.0.113.11/web/";
                expandUrl = "https://info.service.example/web/";
                expandUrl1 = "https://info.service.example/api/";
                LockUrl = "https://apply.service.example/home";
                Cash = "https://www.cashier.example/index.htm/#/applyR";
                yongjin = "http://203.0.113.10:8061/#/";
                rongzi = "https://fq.finance.example/hk/vzyd/dist/#/financing";
                carRongzi = "http://www.evaluation.example/bigData/cdd/dist/#/carEvaluate";
                shopRongzi = "http://www.evaluation.example/bigData/zsf/dist/#/";
                getQuota = "http://www.evaluation.example/zsf/selfeval/financing";
                userQuotaUrl = "http://fq.finance.example/hk/vzyd/dist/#/mystage";
                selfRatingUrl = "http://www.evaluation.example/bigData/zsf/dist/#/repeatEvaluation";
                markQuotaUrl = "http://203.0.113.10:8090/selfeval/addRecord";
                instalmentUrl = "http://fq.finance.example/hk/vzyd/dist/#/activestaging";
                break;
            // Assigns the same seventeen roots as case 0 with different addresses, so moving
            // between 0 and 1 replaces all of them.
            case 1:
                expandUrlnews = "http://test-apply.service.example/web/";
                jxUrl = "http://test-apply.service.example:81";
                golUrl = "http://test.service.example:8001";
                expandUrl = "http://203.0.113.12/web/";
                infoUrl = "http://203.0.113.12/";
                expandUrl1 = "http://203.0.113.12/api/";
                LockUrl = "http://test-apply.service.example:81/home";
                Cash = "http://appt.cashier-test.example/";
                yongjin = "http://203.0.113.10:8061/#/";
                rongzi = "https://fq.finance.example/test/zyd/dist/#/financing";
                carRongzi = "http://203.0.113.13/bigData/cdd/dist/#/carEvaluate";
                instalmentUrl = "http://203.0.113.14/tzyd/dist/#/activestaging";
                getQuota = "http://203.0.113.14/zsf/selfeval/financing";
                shopRongzi = "http://203.0.113.14/test/dist/#/";
                selfRatingUrl = "http://203.0.113.14/test/dist/#/repeatEvaluation";
                userQuotaUrl = "http://203.0.113.14/tzyd/dist/#/mystage";
                markQuotaUrl = "http://203.0.113.14/selfeval/addRecord";
                break;
            // Sets only jxUrl, golUrl and expandUrl. LockUrl, infoUrl, expandUrl1, expandUrlnews,
            // yongjin, Cash and the finance pages keep what the declaration or a previous init
            // call left, so the result depends on which case ran before.
            case 2:
                jxUrl = "https://test-apply.service.example";
                golUrl = "http://192.168.20.105:8001";
                expandUrl = "http://203.0.113.12/web/";
                break;
            // Sets the same three roots as case 2, leaving the others unchanged.
            case 3:
                jxUrl = "http://192.168.20.35:8002";
                golUrl = "https://test.service.example";
                expandUrl = "http://203.0.113.12/web/";
                break;
            // Sets the same three roots as cases 2 and 3.
            case 4:
                jxUrl = "https://test-apply.service.example";
                golUrl = "https://o2o.service.example";
                expandUrl = "http://192.168.20.213:8089/";
                break;
            // Adds LockUrl to the three roots that cases 2 to 4 set. infoUrl and expandUrl1 keep
            // their earlier values.
            case 5:
                jxUrl = "http://192.168.20.29:8002";
                golUrl = "http://192.168.20.29:8001";
                expandUrl = "http://192.168.20.213:8089/";
                LockUrl = "http://192.168.20.29:8004/home";
                break;
            // Besides the roots set in case 5, it also assigns expandUrl1 and infoUrl. Cash,
            // yongjin and the finance pages are left as they were.
            case 6:
                jxUrl = "https://test-apply.service.example";
                golUrl = "http://192.168.20.47:8001";
                expandUrl = "http://192.168.20.213:8089/";
                LockUrl = "http://192.168.20.29:8004/home";
                expandUrl = "http://203.0.113.11/web/";
                expandUrl1 = "http://203.0.113.11/api/";
                infoUrl = "http://203.0.113.11/";
                break;
            // Sets LockUrl, expandUrl1 and Cash but not infoUrl, so the infoUrl-based endpoints
            // keep the earlier environment's host.
            case 7:
                jxUrl = "https://test-apply.service.example";
                golUrl = "http://203.0.113.15:8001";
                expandUrl = "http://203.0.113.12/web/";
                expandUrl1 = "http://203.0.113.12/api/";
                LockUrl = "https://test-apply.service.example/home";
                Cash = "http://203.0.113.16:8061/index.html#/";
                break;
            // Leaves every root untouched. The rerooting and rebuilding below still run on the
            // current values.
            default:
                break;
        }
        // The server setting may move every root onto one server (ServerSetting).
        golUrl = ServerSetting.root(golUrl);
        // Each line replaces its field with ServerSetting.root's result. No root here reads
        // another, so these calls can run in any order among themselves.
        jxUrl = ServerSetting.root(jxUrl);
        LockUrl = ServerSetting.root(LockUrl);
        infoUrl = ServerSetting.root(infoUrl);
        expandUrl = ServerSetting.root(expandUrl);
        expandUrl1 = ServerSetting.root(expandUrl1);
        yongjin = ServerSetting.root(yongjin);
        createCode = ServerSetting.root(createCode);
        qiniuURL = ServerSetting.root(qiniuURL);
        expandUrlnews = ServerSetting.root(expandUrlnews);
        healthy = ServerSetting.root(healthy);
        Cash = ServerSetting.root(Cash);
        rongzi = ServerSetting.root(rongzi);
        carRongzi = ServerSetting.root(carRongzi);
        shopRongzi = ServerSetting.root(shopRongzi);
        getQuota = ServerSetting.root(getQuota);
        userQuotaUrl = ServerSetting.root(userQuotaUrl);
        selfRatingUrl = ServerSetting.root(selfRatingUrl);
        markQuotaUrl = ServerSetting.root(markQuotaUrl);
        instalmentUrl = ServerSetting.root(instalmentUrl);
        // Must come after every ServerSetting.root call above, because initAllAPI reads golUrl,
        // jxUrl, LockUrl, infoUrl, expandUrl and expandUrl1. If it ran first, the endpoints would
        // be built from the values as they were before rerooting.
        initAllAPI();
        // Joins golUrl and i with no separator. For example, init(3) logs the rerooted golUrl
        // followed directly by "3", at info level under the tag "------".
        Log.i("------", "url=========" + golUrl + i);
    }

    /**
     * Builds each derived endpoint by joining one root to a fixed path. Java string concatenation
     * turns a null root into the text "null", so an endpoint built on a still-null root begins
     * with "null" instead of throwing. Each call assigns every field below again, so no endpoint
     * keeps an earlier environment's value.
     */
    private static void initAllAPI() {
        //门锁
        queryEquipment = LockUrl + "/common/home/checkHasDevice.do";
        request_lock = LockUrl + "/lockModule/lock/queryLockList.do";
        bind_lock = LockUrl + "/lockModule/lock/addLock.do";
        syncKeyData = LockUrl + "/lockModule/lock/syncKeyData.do";
        sendKeyboardPwd = LockUrl + "/lockModule/lock/sendKeyboardPwd.do";
        getUid = LockUrl + "/lockModule/gateway/getUid.do";
        queryGateway = LockUrl + "/lockModule/gateway/queryGateway.do";
        isInitSuccess = LockUrl + "/lockModule/gateway/isInitSuccess.do";
        delLockSuccessCallback = LockUrl + "/lockModule/lock/delLockSuccessCallback.do";
        getUnlockingRecord = LockUrl + "/lockModule/lock/getUnlockingRecord.do";
        querykeyboardPwd = LockUrl + "/lockModule/lock/querykeyboardPwd.do";
        delkeyboardPwd = LockUrl + "/lockModule/lock/delkeyboardPwd.do";
        setLockAlias = LockUrl + "/lockModule/lock/setLockAlias.do";
        getGatewayListLock = LockUrl + "/lockModule/gateway/getGatewayListLock.do";
        modifyLockName = LockUrl + "/lockModule/lock/setLockAlias.do";
        uploadLockData = LockUrl + "/lockModule/lock/uploadLockRecord.do";
        deleteGataway = LockUrl + "/lockModule/gateway/delGateway.do";
        getUserToken = LockUrl + "/lockModule/lock/getUserToken.do";
        ADExtension = jxUrl + "/trade/shop/app/advert/getAdvertsByType.do";
        ADExtension = jxUrl + "/trade/shop/app/advert/listByMdAndAdType.do";
        baoXian = jxUrl + "/trade/insurance/vm/index.htm";
        safeLife = jxUrl + "/trade/template/shop/vm/index.htm?bigCatId=17";
        shopping = jxUrl + "/trade/template/shop/vm/detail.htm?id=";
        // expandUrl already ends in "/", so the path has none at its start. An expandUrl ending in
        // "/web/" gives ".../web/webv4/group/dist/".
        JXGroup = expandUrl + "webv4/group/dist/";
        fortune = expandUrl + "fortune/dist/";
        health = expandUrl + "health/dist/";
        happy = expandUrl + "happy/dist/";
        warning = expandUrl + "warning/dist/";
        licai = expandUrl + "project-licai/dist/";
        chaxin = expandUrl + "project-chaxin/dist/";
        homeChaXin = expandUrl + "project-chaxin/dist/#/join";
        //保险箱
        safeAlarmState = jxUrl + "/home/common/setapi/setAlarmBells.do";
        safeArmOrDisarm = jxUrl + "/home/common/setapi/setArmOrDisarm.do";
        safeChangePassword = jxUrl + "/home/common/setapi/setTempPassWord.do";
        safeChangeSensitivity = jxUrl + "/home/common/setapi/setSetSensitivity.do";
        safeGetCoord = jxUrl + "/home/common/setapi/getcoord.do";
        safeBindSafe = jxUrl + "/home/common/box/addBox.do";
        safeUnBindSafe = jxUrl + "/home/common/box/delBox.do";
        safeQuerySafe = jxUrl + "/home/common/box/queryBoxsByPage.do";
        safeQuerySafeState = jxUrl + "/home/common/box/queryRealTimeData.do";
        safeQuerySetting = jxUrl + "/home/common/box/querySetInfo.do";
        safeChangeSafe = jxUrl + "/home/common/box/updateBox.do";
        safeQueryAlarm = jxUrl + "/home/common/alarm/queryAlarmsByPage.do";
        safeQueryAlarmTotal = jxUrl + "/home/common/alarm/queryAlarmsisRead.do";
        //订单
        createshopOrder = jxUrl + "/trade/common/tradeOrder/create.do";
        getshopOrderID = jxUrl + "/trade/common/tradeOrder/getById.do";
        getCostHistory = jxUrl + "/trade/common/tradeOrder/queryShopOrder.do";
        callbackServer = jxUrl + "/trade/common/tradeOrder/modify.do";
        //车辆
        carqueryList = jxUrl + "/cars/common/car/queryList.do";
        caraddOrUpdate = jxUrl + "/cars/common/car/addOrUpdate.do";
        cardelete = jxUrl + "/cars/common/car/del.do";
        carqueryOne = jxUrl + "/cars/common/car/queryOne.do";
        carqueryDefault = jxUrl + "/cars/common/car/queryDefaultByAccountId.do";
        licenseaddOrUpdate = jxUrl + "/cars/common/driversLicense/addOrUpdate.do";
        licensequeryList = jxUrl + "/cars/common/driversLicense/queryList.do";
        licenseaqueryByAccountId = jxUrl + "/cars/common/driversLicense/queryByAccountId.do";
        carRealTimeTravel = jxUrl + "/cars/common/realTimeData/queryRealTimeTravel.do";
        carqueryDetectionInfo = jxUrl + "/cars/common/carDetection/queryDetectionInfo.do";
        carqueryTotalMileage = jxUrl + "/cars/common/travel/queryTotalMileage.do";
        caraddorEditTotalMileage = jxUrl + "/cars/common/travel/addOrEditTotalMileage.do";
        caradduserhome = jxUrl + "/cars/common/navTravel/addOrUpdate.do";
        carqueryuserhome = jxUrl + "/cars/common/navTravel/queryOneByTypeAndAccountId.do";
        carquerycarlogo = jxUrl + "/cars/common/carLogo/queryCarBrandList.do";
        carSeriesList = jxUrl + "/cars/common/carLogo/queryCarSeriesList.do";
        carModelsList = jxUrl + "/cars/common/carLogo/queryCarModelList.do";
        bindOBD = jxUrl + "/cars/common/obd/add.do";
        unbindOBD = jxUrl + "/cars/common/obd/del.do";
        unBindSendCode = jxUrl + "/cars/common/msg/sendCode.do";
        carDongTai = jxUrl + "/cars/common/realTimeData/queryRealTimeTravel.do";
        queryHistorySum = jxUrl + "/cars/common/historyData/queryHistorySum.do";
        queryHistoryTravel = jxUrl + "/cars/common/historyData/queryHistoryTravel.do";
        //客流
        shoppeopleCount = jxUrl + "/customerFlow/common/peopleCounting/queryPeopleCounting.do";
        shopPeopleMonth = jxUrl + "/customerFlow/common/shopBusiness/queryForSale.do";
        // Overwrites the bare path given at declaration with golUrl plus that same path.
        // deleteShopLeader is then built from the modifyShopLeader path, not a delete path.
        createShopLeader = golUrl + "/customer/businessManage/createShopLeader.do";
        deleteShopLeader = golUrl + "/customer/businessManage/modifyShopLeader.do";
        shopLeaderList = golUrl + "/customer/businessManage/shopLeaderList.do";
        //账号
        modifyAccount = golUrl + "/account/accountManager/modifyAccount.do";
        qiNiuGetToken = golUrl + "/web/cloudManage/getToken.do";
        getqiniuurl = golUrl + "/web/cloudManage/getQiniuUrl.do";
        inviteList = golUrl + "/account/accountManager/queryInvited.do";
        userFeedBack = golUrl + "/customer/businessManage/createComplain.do";
        changePassword = golUrl + "/account/accountManager/changePassword.do";
        queryRegion = golUrl + "/common/regionManager/queryRegion.json";
        createAccount = golUrl + "/account/accountManager/createAccount.json";
        keepLogin = golUrl + "/account/accountManager/keepLogin.json";
        login = golUrl + "/account/accountManager/loginNew.json";
        modifyAlarmToRead = golUrl + "/customer/informationManage/modifyAlarmInfoToRead.do";
        queryAlarm = golUrl + "/customer/informationManage/queryAlarmByTime.do";
        shopApply = golUrl + "/company/shopApplyManage/createShopApply.do";
        homeApply = golUrl + "/company/homeApplyManage/createHomeApply.do";
        carApply = golUrl + "/company/carApplyManage/createCarApply.do";
        virtualSHop = golUrl + "/web/cloudManage/shopList.do";
        virtualSHopVideoChannlist = "/web/cloudManage/channelList.do";
        uploadJPushID = golUrl + "/account/accountManager/modifyJpushId.do";
        queryserviceManage = golUrl + "/company/serviceManage/getServiceByIdToEapp.do";
        modifyserviceManage = golUrl + "/company/serviceManage/modifyServiceToEapp.do";
        getSerViceId = golUrl + "/company/serviceManage/getNotOverServiceIdByShopIdToEapp.do";
        getshopEquipmentApplyState = golUrl + "/company/shopApplyManage/queryShopApplyByShopId.do";
        shareUrl = golUrl + "/template/share/html/load.html";
        inviteUrl = golUrl + "/template/share/html/invit.html";
        getStreamSvrInfo = golUrl + "/customer/businessManage/getStreamSvrInfo.do";
        getVirtualSHopStreamSvrInfo = golUrl + "/web/cloudManage/getStreamSvrInfo.do";
        shopApplyState = golUrl + "/company/shopApplyManage/queryShopApplyByCreater.do";
        group = expandUrl + "/cut/dist/html/cutlist.html";
        getcodeUrl = golUrl + "/account/accountManager/getCodeUrl.json";
        informationList = golUrl + "/customer/informationManage/informationList.do";
        queryDefenceReminds = golUrl + "/customer/remindManage/queryDefenceReminds.do";
        createDefenceRemind = golUrl + "/customer/remindManage/createDefenceRemind.do";
        inspectionRecordsList = golUrl + "/guard/patrol/queryPatrolRecords.do";
        //报修
        repairList = golUrl + "/customer/businessManage/repairList2.do";
        repairDetial = golUrl + "/customer/businessManage/getRepairDetails.do";
        modifyRepair = golUrl + "/customer/businessManage/modifyRepair.do";
        repairProblem = golUrl + "/company/repairManage/queryRepairType.do";
        createRepair = golUrl + "/customer/businessManage/createRepair.do";
        // Joined without a leading slash because expandUrl1 ends in "/". An expandUrl1 ending in
        // "/api/" gives ".../api/group/app/common/listCityV314.do".
        getServiceCity = expandUrl1 + "group/app/common/listCityV314.do";
        getNews = expandUrl1 + "group/app/info/listInfoOfIndex.do";
        logout = golUrl + "/account/accountManager/logout.do";
        shopList = golUrl + "/customer/businessManage/shopList.do";
        //情景与设备
        queryEmployee = golUrl + "/shield/shopEmployeeManage/queryShopEmployee.do";
        queryAllStyleEquipment = golUrl + "/scene/sceneDeviceManage/deviceTypes.do";
        createEmployee = golUrl + "/shield/shopEmployeeManage/addShopEmployee.do";
        createEquipment = golUrl + "/scene/sceneDeviceManage/addDevice.do";
        queryUserScence = golUrl + "/shield/sceneManage/listMySence.do";
        bindScence = golUrl + "/scene/sceneDeviceManage/associatedScene.do";
        queryUserEquipment = golUrl + "/scene/sceneDeviceManage/listMyDevice.do";
        queryEquipmentDetail = golUrl + "/scene/sceneDeviceManage/deviceDetail.do";
        deleteEquipment = golUrl + "/scene/sceneDeviceManage/delDevice.do";
        querySceneDetail = golUrl + "/shield/sceneManage/sceneDetail.do";
        queryOneSceneEquipmentList = golUrl + "/scene/sceneDeviceManage/deviceList.do";
        sortEquipment = golUrl + "/scene/sceneDeviceManage/sortDevice.do";
        queryAllScene = golUrl + "/shield/sceneManage/listByType.do";
        // The only endpoint in this scene block built on jxUrl instead of golUrl.
        querySceneView = jxUrl + "/home/common/home/getIndexView.do";
        queryArea = golUrl + "/shield/district/listByParentId.json";
        queryShopStyle = golUrl + "/company/shopManage/listNormalShopTypes.do";
        createScence = golUrl + "/shield/sceneManage/addScene.do";
        defence = golUrl + "/customer/businessManage/defence.do";
        getSceneList = golUrl + "/shield/sceneManage/listByType.do";
        queryShopDetail = golUrl + "/shield/sceneManage/getSceneView.do";
        querySoSPeople = golUrl + "/customer/customerManage/queryEmergencyPeople.do";
        modifySosPeople = golUrl + "/customer/customerManage/modifyEmergencyPeople.do";
        createSosPeople = golUrl + "/customer/customerManage/createEmergencyPeople.do";
        setDefaultScene = golUrl + "/shield/sceneManage/editScene.do";
        // Built on jxUrl from the trade goods-list path, although it sits among golUrl scene
        // endpoints.
        getSceneAd = jxUrl + "/trade/shop/app/item/listGoods.do";
        jxnews = expandUrl + "zixun/dist/index.html#/all";
        deviceState = golUrl + "/customer/businessManage/deviceState.do";
        insurance = jxUrl + "/trade/insurance/vm/producta.htm";
        getScenceForm = golUrl + "/shield/sceneManage/getEntityDetail.do";
        editScene = golUrl + "/shield/sceneManage/editScene.do";
        defenceHistoryQuery = golUrl + "/customer/customerManage/defenceList.do";
        zixunIn = expandUrl + "zixunin/dist/index.html";
        keliuqueryTime = jxUrl + "/customerFlow/common/peopleCountingConfig/queryOne.do";
        keliuCreateTime = jxUrl + "/customerFlow/common/peopleCountingConfig/create.do";
        addClick = expandUrl1 + "/group/app/info/addClick.do";
        queryIsHave = golUrl + "/scene/sceneDeviceManage/hasNotBoundScene.do";
        queryCompany = expandUrl1 + "group/app/company/viewCompanyByRegionId.do";
        queryIsHomeService = golUrl + "/company/homeApplyManage/viewHomeApply.do";
        getserviceAD = expandUrl1 + "group/app/common/listDynamicStageProduct.do";
        ADDetail = expandUrl + "flow-statistics/dist/service.html";
        productDetail = expandUrl1 + "group/app/common/viewStageProduct.do";
        //推送消息
        infoList = expandUrl1 + "group/app/push/listV314.do";
        // Built on golUrl, while the push endpoints around it are built on expandUrl1.
        alarmshort = golUrl + "/customer/informationManage/getMyAlarmInfo.do";
        infoShort = expandUrl1 + "group/app/push/countNoReadV314.do";
        markRead = expandUrl1 + "group/app/push/readV314.do";
        shareToGroup = expandUrl1 + "group/app/dynamic/saveV314.do";
        getGroupAgreeNum = expandUrl1 + "group/app/dynamic/countDynamicV314.do";
        // getImg, catAlarmList, catAlarmMarkRead, getNewHomeDeviceId and jxHelp depend on infoUrl,
        // which cases 2, 3, 4, 5 and 7 leave unchanged.
        getImg = infoUrl + "group/app/manager/v4.0/listAppConfig.do";
        catAlarmList = infoUrl + "home/common/cateye/getAlarms.do";
        catAlarmMarkRead = infoUrl + "home/common/cateye/readAlarms.do";
        markCard = expandUrl1 + "group/app/city/v4.0/addCreditAction.do";
        getNewHomeDeviceId = infoUrl + "home/home/device/add.do";
        carweb = expandUrl + "drive/dist/#/home";
        jxHelp = infoUrl + "group/app/answer/question/v4.0/list.do";
        newMessage = golUrl + "/shield/message/list.do";
        newMessageType = golUrl + "/shield/message/listByType.do";
        shopDetail = golUrl + "/shop/scene/v4.0/getIndexData.do";
        allIotInfo = golUrl + "/eapp/sceneManage/v4.0/getIndexData.do";
        listMyScene = golUrl + "/eapp/sceneManage/v4.0/listAll.do";
        listDeviceType = golUrl + "/eapp/deviceManage/v4.0/listDeviceType.do";
        // The v4.0 scene endpoints split by root: car and home scenes use jxUrl, while shop and
        // eapp scenes use golUrl.
        carDetail = jxUrl + "/cars/car/scene/v4.0/view.do";
        scenceManage = golUrl + "/eapp/sceneManage/v4.0/listManageScene.do";
        deleteHomeScence = jxUrl + "/home/home/scene/v4.0/del.do";
        deleteCarScence = jxUrl + "/cars/car/scene/v4.0/delete.do";
        deleteShopScence = golUrl + "/shop/scene/v4.0/del.do";
        setShopDefault = golUrl + "/shop/scene/v4.0/setDefault.do";
        setCarDefault = jxUrl + "/cars/car/scene/v4.0/setDefault.do";
        // Last assignment in initAllAPI. An endpoint added anywhere in this method is rebuilt on
        // every init call, after the roots have been rerooted.
        setHomeDefault = jxUrl + "/home/home/scene/v4.0/updateDefault.do";
    }
}
