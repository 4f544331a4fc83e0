/*
 * Collects the fields of one log entry through chained setters, then save() formats the title and
 * message, stores the entry in the log database and starts an upload of all stored logs. The date
 * and device id are captured when the builder is created, not when it is saved. Type is the only
 * field save() insists on.
 */
package com.tormelio.kurzbyjaco.serverlog;

import android.support.annotation.NonNull;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.Device;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ServerLoggerBuilder {
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private String title;
    private ServerLogType type;
    private String tag;
    private String method;
    private String remarks;
    private String exceptionType;
    private String exceptionMessage;
    private String exceptionStacktrace;
    private String date;
    private int deviceId;
    private String message;

    /**
     * Exception fields, method and remarks start empty so the formatted message shows blanks
     * rather than null; device id stays -1 when no Device row exists.
     */
    ServerLoggerBuilder(@NonNull Class clazz) {
        tag = clazz.getSimpleName();
        exceptionType = "";
        exceptionMessage = "";
        exceptionStacktrace = "";
        method = "";
        remarks = "";

        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        date = df.format(Calendar.getInstance().getTime());
        deviceId = -1;
        Device device = TormeLio.userRealm.where(Device.class).findFirst();
        if (device != null) {
            deviceId = device.getId();
        }
    }

    public ServerLoggerBuilder title(@NonNull String title) {
        this.title = title;
        return this;
    }

    public ServerLoggerBuilder type(@NonNull ServerLogType type) {
        this.type = type;
        return this;
    }

    public ServerLoggerBuilder method(@NonNull String method) {
        this.method = method;
        return this;
    }

    public ServerLoggerBuilder remarks(@NonNull String remarks) {
        this.remarks = remarks;
        return this;
    }

    /**
     * Forces the type to ERROR, overriding any type set earlier, and appends one line per stack
     * frame to the trace collected so far.
     */
    public ServerLoggerBuilder throwable(@NonNull Throwable e) {
        type = ServerLogType.ERROR;
        exceptionType = e.getClass().getSimpleName();
        exceptionMessage = e.getMessage();
        for (StackTraceElement stack : e.getStackTrace()) {
            exceptionStacktrace += stack.toString() + "\n";
        }
        return this;
    }

    public ServerLoggerBuilder message(@NonNull String message) {
        this.message = message;
        return this;
    }

    public void save() {

        if (type == null) {
            throw new IllegalArgumentException("type not set");
        }

        // For tag Foo, method load and title Failed this yields "Foo:load - Failed"; the field
        // itself is overwritten, so a second save would prefix it again.
        title = String.format("%s:%s - %s", tag, method, title);

        // A caller-supplied message is kept and only non-empty remarks are appended to it;
        // otherwise the message is built from the remarks and the exception fields.
        if (message == null) {
            message = String.format(
                    "Additional remarks: %s\n" +
                            "Exception Class type: %s\n" +
                            "Exception message: %s\n" +
                            "Exception stacktrace: %s",
                    remarks,
                    exceptionType,
                    exceptionMessage,
                    exceptionStacktrace);
        } else if (remarks != null && !remarks.isEmpty()) {
            message += String.format("\nAdditional remarks: %s", remarks);
        }

        ServerLog log = new ServerLog();
        log.setType(type.get());
        log.setTitle(title);
        log.setMessage(message);
        log.setDeviceId(deviceId);
        log.setCreated(date);

        TormeLio.logRealm.beginTransaction();
        TormeLio.logRealm.copyToRealm(log);
        TormeLio.logRealm.commitTransaction();

        // The upload starts after the commit so the new row is among those submitted.
        ServerLogger.processServerLogs();
    }
}
