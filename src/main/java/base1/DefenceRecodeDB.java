/*
 * Holds a list of per-shop entries, each pairing a shop id with an unread count, with plain
 * get/set access and no logic.
 */
package base1;

import java.util.List;

public class DefenceRecodeDB {

    private List<DefenceBean> list;



    public List<DefenceBean> getList() {
        return list;
    }

    public void setList(List<DefenceBean> list) {
        this.list = list;
    }

    public static class DefenceBean {
        /**
         * shopId is a String here but an int in the other records, so matching them needs
         * String.valueOf or a similar conversion.
         */
        private String shopId;
        private int unReadNum;

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }

}
