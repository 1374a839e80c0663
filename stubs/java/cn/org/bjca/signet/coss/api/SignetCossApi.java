/*
 * Stand-in for BJCA's collaborative-signature SDK (a commercial SDK, not served): one API object
 * per app id and server address.
 */
package cn.org.bjca.signet.coss.api;

public class SignetCossApi {

    private final String appId;
    private final String serverUrl;

    private SignetCossApi(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static SignetCossApi getCossApiInstance(String appId, String serverUrl) {
        return new SignetCossApi(appId, serverUrl);
    }

    public String getAppId() {
        return appId;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
