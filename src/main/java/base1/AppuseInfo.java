/*
 * Holds one version string, null until setVersion is called.
 */
package base1;

/**
 * The app version that last ran, kept by UserData to tell a first start after an install or update.
 */
public class AppuseInfo {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
