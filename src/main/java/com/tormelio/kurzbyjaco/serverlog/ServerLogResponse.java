package com.tormelio.kurzbyjaco.serverlog;

/**
 * Response body of the log submit call. The log field is filled from the reply.
 */
public class ServerLogResponse {

    private ServerLogModel log;

    /**
     * @return The log
     */
    public ServerLogModel getLog() {
        return log;
    }

    /**
     * @param log The log
     */
    public void setLog(ServerLogModel log) {
        this.log = log;
    }

}
