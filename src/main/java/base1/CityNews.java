/*
 * Holds a decoded reply with two levels of lists: result is a list of groups, and each group
 * carries a moreUrl string and its own list of items. Each item has a title, link and image
 * strings, two name strings, an id and a flag. Readers walk result and then each group's list, and
 * either level may be null when the reply leaves it out.
 */
package base1;

import java.util.List;

public class CityNews {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String moreUrl;
        /**
         * Null when the group has no list field, so check it before iterating.
         */
        private List<ListBean> list;

        public String getMoreUrl() {
            return moreUrl;
        }

        public void setMoreUrl(String moreUrl) {
            this.moreUrl = moreUrl;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry, nested two levels down. Its strings are null when missing, and its ints
         * default to 0.
         */
        public static class ListBean {
            private String title;
            private String contentUrl;
            private String imgUrl;
            private String iconImg;
            private String personName;
            private String companyName;
            /**
             * An id of 0 cannot be told apart from an id that is missing from the reply.
             */
            private int id;
            /**
             * An int flag that is 0 when absent from the reply; its other values come from the
             * sender.
             */
            private int specialFlag;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getIconImg() {
                return iconImg;
            }

            public void setIconImg(String iconImg) {
                this.iconImg = iconImg;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSpecialFlag() {
                return specialFlag;
            }

            public void setSpecialFlag(int specialFlag) {
                this.specialFlag = specialFlag;
            }
        }
    }
}
