/*
 * All members are static and mutable, so any screen reads whatever another screen last wrote, and
 * nothing here locks or resets them. Values keep their Java defaults (null, 0, false) until
 * assigned, except for the lists and arrays created below and the two strings that start empty.
 */
package base1;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state shared by the screens: the current lock key and the synced keys, the chosen
 * and located city, the video surface size, the finance product picked on a web page, and the
 * choice lists of the profile screen.
 */
public class Config {

    /** 当前操作的门锁钥匙 */
    public static Key key;
    /** 同步到的全部钥匙 */
    public static List<Key> list_keys = new ArrayList<>();

    /** 选择的城市 */
    public static String chooseCity;
    /**
     * A plain int, so it is 0 until set, and nothing here ties it to chooseCity.
     */
    public static int regionId;
    /** 定位到的城市 */
    public static String localCity;
    public static String localCityCode;
    public static String cityCode;
    public static String adCode;
    public static ServiceCity serviceCityJson;

    /** 视频窗口 */
    public static boolean isShow;
    /**
     * Both are 0 until a screen stores the video surface size.
     */
    public static int playsurfaceWight;
    public static int playsurfaceHeight;

    /** 网页里选中的分期产品与场景 */
    public static NewADBeanJson.ResultBean ADItem;
    /**
     * Starts as an empty string rather than null, as does defaultShopNo, so String methods can be
     * called on it before it is set.
     */
    public static String SceneType = "";
    public static String activityViewId;
    public static String defaultShopNo = "";
    public static int userQuota;
    public static String cardInfo;
    /** 网页的层级，每打开一层加一 */
    public static int PRIORITY;

    /** 菜单的关注状态，与 JXMenuAdapter 的七项一一对应 */
    public static boolean[] menu = new boolean[7];

    /** 客流统计的开始时间 00:00 至 23:00 */
    public static String[] times = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
            "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"};

    /** 下标即性别值：UserFragment 以 1 为男、2 为女，0 不显示 */
    public static String[] itemssex = {"保密", "男", "女"};
    public static String[] itemslife = {"未婚", "已婚"};
    /**
     * Seven entries, with indexes 0 to 6, in ascending order.
     */
    public static String[] itemsCultural = {"小学", "初中", "高中", "大专", "本科", "硕士", "博士"};
    /** UserInfo：0 打开相册，1 打开相机 */
    public static String[] itemsChoosePic = {"从相册选择", "拍照"};
}
