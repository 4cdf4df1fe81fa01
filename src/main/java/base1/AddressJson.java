/*
 * Plain data holder for a list of regions, each with an int regionId and a regionName; the list is
 * null until set.
 */
package base1;

import java.util.List;

public class AddressJson {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Reads 0 until set, so 0 cannot be told apart from a missing id.
         */
        private int regionId;
        private String regionName;

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
