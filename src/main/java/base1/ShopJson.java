/*
 * Holds the details entered for a new shop (name, style, remark, leader name and phone, three
 * region ids and a full address) as a serializable bean. The setters store values exactly as
 * given, with no checks. toString renders only some of these fields as brace-wrapped text.
 */
package base1;

import java.io.Serializable;

/*
    新添加门店数据库所需实体
 */
public class ShopJson implements Serializable {
    /**
     * These fields have package access, so other classes in base1 can read or write them directly
     * without going through the setters.
     */
    String shopName;
    Integer shopStyle;
    String shopRemark;
    String leader;  //负责人姓名
    String leaderPhone; //负责人联系方式
    /**
     * The three region ids are boxed Integers, so an unset level stays null rather than reading 0.
     */
    Integer province;    //省Id
    Integer town;    //地级市Id
    Integer county;  //县Id
    String allAddress;  //详细地址

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getShopStyle() {
        return shopStyle;
    }

    public void setShopStyle(Integer shopStyle) {
        this.shopStyle = shopStyle;
    }

    public String getShopRemark() {
        return shopRemark;
    }

    public void setShopRemark(String shopRemark) {
        this.shopRemark = shopRemark;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getTown() {
        return town;
    }

    public void setTown(Integer town) {
        this.town = town;
    }

    public Integer getCounty() {
        return county;
    }

    public void setCounty(Integer county) {
        this.county = county;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress;
    }

    /**
     * Renders shopName, shopStyle, shopRemark, leader, leaderPhone and allAddress, with allAddress
     * under the key shopAddress, and leaves out the three region ids. A null text field prints as
     * the word null inside quotes, e.g. shopName:'null'.
     */
    @Override
    public String toString() {
        return "{" +
                "shopName:'" + shopName + '\'' +
                ", shopStyle:" + shopStyle +
                ", shopRemark:'" + shopRemark + '\'' +
                ", leader:'" + leader + '\'' +
                ", leaderPhone:'" + leaderPhone + '\'' +
                ", shopAddress:'" + allAddress + '\'' +
                '}';
    }
}
