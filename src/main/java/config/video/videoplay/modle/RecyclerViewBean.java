/*
 * Mutable holder of three strings, file name, start time and end time, each with a getter and
 * setter. Nothing is checked, so any field is null until it is set.
 */
package config.video.videoplay.modle;

/**
 * One recorded video file: its name and its start and end time texts.
 */
public class RecyclerViewBean {

    private String fileName;
    private String startTime;
    private String endTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
