package com.tormelio.kurzbyjaco.serverlog;

/**
 * Plain copy of a stored ServerLog, sent as the body of log/saveapplog (a Realm object is not
 * sent itself) and read back from the reply.
 */
public class ServerLogModel {

    private String type;
    private String title;
    private String message;
    private String created;
    private int deviceId;

    public ServerLogModel(ServerLog log) {
        type = log.getType();
        title = log.getTitle();
        message = log.getMessage();
        created = log.getCreated();
        deviceId = log.getDeviceId();
    }
}
