/*
 * Holds a reply whose result is a flat list of entries, each with text, an image string, a read
 * state and a creation time. Readers iterate getResult directly, and it is null when the reply has
 * no result.
 */
package base1;

import java.util.List;

public class InfoListJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String title;
        private String subTitle;
        private String img;
        /**
         * An int flag that is 0 when absent; its other values come from the sender.
         */
        private int readStatus;
        /**
         * A long, so a large time value fits; the unit is set by the sender.
         */
        private long createDate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}
