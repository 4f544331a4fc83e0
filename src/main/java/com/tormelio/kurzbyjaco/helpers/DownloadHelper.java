/*
 * Downloads a URL into the app's private RQ/files folder on an AsyncTask, showing percentage
 * progress in an optional ProgressDialog and holding a partial wake lock while it runs.
 * downloadFile starts the task; onPreExecute acquires the lock and shows the dialog,
 * doInBackground streams the bytes and publishes progress, and onPostExecute releases the lock,
 * dismisses the dialog and logs the result. getFile and removeFile look up and delete files by
 * name in the same folder.
 */
package com.tormelio.kurzbyjaco.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadHelper {

    private static final String TAG = DownloadHelper.class.getSimpleName();

    /**
     * Returns at once; the outcome is only logged by the task, so the dialog is the caller's only
     * sign of completion.
     */
    public static void downloadFile(Context context, String url, String fileName, ProgressDialog pDialog) {
        DownloadTask downloadTask = new DownloadTask(context, fileName, pDialog);
        downloadTask.execute(url);
    }

    @Nullable
    public static File getFile(@NonNull Context context, @NonNull String fileName) {
        // Uses the same folder the task writes to; null when the file is absent, so callers can
        // test presence with it.
        File file = new File(new File(context.getFilesDir(), "RQ/files"), fileName);
        return file.exists() ? file : null;
    }

    public static void removeFile(@NonNull Context context, @NonNull String fileName) {
        File file = getFile(context, fileName);
        if (file != null) {
            // A missing file is ignored, and a failed delete is only logged.
            boolean rm = file.delete();
            if (!rm) {
                Log.e(TAG, "Unable to remove file " + fileName);
            }
            else {
                Log.d(TAG, "Removed file " + fileName);
            }
        }
    }

    static class DownloadTask extends AsyncTask<String, Integer, String> {
        private Context mContext;
        private PowerManager.WakeLock mWakeLock;
        private String mFileName;
        private ProgressDialog mDialog;

        DownloadTask(Context context, String fileName, ProgressDialog dialog) { mContext = context;
            mFileName = fileName;
            mDialog = dialog;
        }

        // Returns null on success or when cancelled, otherwise an error description
        @Override
        protected String doInBackground(String... urls) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                File dir = new File(mContext.getFilesDir(), "RQ/files");
                // A failed mkdirs is only logged; the FileOutputStream below then throws, and that
                // exception's text becomes the task result.
                if (!dir.exists() && !dir.mkdirs()) {
                    Log.d(TAG, "Unable to create directory");
                }

                // Only the first URL passed to execute is used.
                URL url = new URL(urls[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Any status other than 200 is returned as error text before any file is opened.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }

                // getContentLength gives -1 when the server sends no length, which disables
                // progress updates below.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                output = new FileOutputStream(dir + "/" + mFileName);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Cancelling returns null, the same result as success.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0) { // only if total length is known
                        // The long multiply comes before the divide, so large files don't overflow
                        // int; e.g. 2048 of 8192 bytes publishes 25.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception, such as a malformed URL or an I/O failure, becomes the result
                // string.
                return e.toString();
            } finally {
                // Runs on success, error and cancel alike, closing both streams and then
                // disconnecting.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) { }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running if the screen turns off; it is tagged with
            // the class name and released in onPostExecute.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            if (mDialog != null) {
                mDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            mWakeLock.release();
            if (mDialog != null) {
                mDialog.dismiss();
            }

            if (s != null) {
                Log.w(TAG, s);
            }
            else {
                Log.d(TAG, mFileName + " downloaded sucessfully");
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if (mDialog != null) {
                // The first update switches the dialog from indeterminate to a 0 to 100 bar.
                mDialog.setIndeterminate(false);
                mDialog.setMax(100);
                mDialog.setProgress(progress[0]);
            }
        }
    }
}
