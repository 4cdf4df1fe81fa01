/*
 * Reply shape for the service cities: a result object holding regions grouped under an initial,
 * plus a separate hot list. Both lists use the same ListBean entry, made of an integer region id
 * and a region name, so a city can appear in a group and in the hot list as equal data.
 */
package base1;

import java.util.List;

public class ServiceCity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<RegionBean> region;
        /**
         * Typed as the nested RegionBean.ListBean rather than RegionBean, so hot entries are bare
         * cities with no initial and no sub-list.
         */
        private List<RegionBean.ListBean> hotRegion;

        public List<RegionBean> getRegion() {
            return region;
        }

        public void setRegion(List<RegionBean> region) {
            this.region = region;
        }

        public List<RegionBean.ListBean> getHotRegion() {
            return hotRegion;
        }

        public void setHotRegion(List<RegionBean.ListBean> hotRegion) {
            this.hotRegion = hotRegion;
        }

        public static class RegionBean {
            /**
             * The initial is a String, not a char, so it may be empty or longer than one letter;
             * nothing here checks it.
             */
            private String initial;
            private List<ListBean> list;

            public String getInitial() {
                return initial;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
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
    }
}
