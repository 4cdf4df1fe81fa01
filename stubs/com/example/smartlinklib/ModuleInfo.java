// Stand-in for Hi-Flying SmartLink (com.example.smartlinklib): a Wi-Fi module that answered the configuration broadcast.
package com.example.smartlinklib;

public class ModuleInfo {
    private final String mac;
    private final String moduleIP;

    public ModuleInfo(String mac, String moduleIP) {
        this.mac = mac;
        this.moduleIP = moduleIP;
    }

    public String getMac() {
        return mac;
    }

    public String getModuleIP() {
        return moduleIP;
    }
}
