/*
 * Holds one fileList string behind a plain getter and setter.
 */
package config.video.videoplay.modle;

public class EventBusBean {


    String fileList;

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }
}
