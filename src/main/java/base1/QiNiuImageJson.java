/*
 * Holds one download url string, which stays null until set.
 */
package base1;

public class QiNiuImageJson {

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
