/*
 * Offers the builder entry point and uploads stored logs: each stored row is posted on its own
 * asynchronous call and removed locally only after a successful response, so rows whose upload
 * fails stay stored and are sent again on the next run.
 */
package com.tormelio.kurzbyjaco.serverlog;

import com.tormelio.kurzbyjaco.TormeLio;

import io.realm.RealmResults;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class ServerLogger {

    private ServerLogger() {

    }

    public static ServerLoggerBuilder create(Class clazz) {
        return new ServerLoggerBuilder(clazz);
    }

    /**
     * Sends every stored log, not just the newest one, so each save also resends earlier rows that
     * were not yet removed.
     */
    public static void processServerLogs() {
        final ServerLoggerService service = TormeLio.getRetrofit().create(ServerLoggerService.class);

        RealmResults<ServerLog> logs = TormeLio.logRealm.where(ServerLog.class).findAll();

        if (logs != null && logs.size() > 0) {
            for (final ServerLog log : logs) {
                Call<ServerLogResponse> call = service.submitLogs(new ServerLogModel(log));

                call.enqueue(new Callback<ServerLogResponse>() {
                    @Override
                    public void onResponse(Response<ServerLogResponse> response) {
                        // The row may already be gone when the callback runs, for example removed
                        // by a callback from an earlier run, so validity is checked again inside
                        // the transaction before deleting.
                        if (response.isSuccess() && log.isValid()) {
                            TormeLio.logRealm.beginTransaction();
                            if (log.isValid()) {
                                log.removeFromRealm();
                            }
                            TormeLio.logRealm.commitTransaction();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }
        }
    }
}
