/*
 * Opens a mail app to compose a message, optionally with a file attached. Callers pass either a
 * local file, exposed through a FileProvider content URI, or a download URL, which is first
 * fetched under a fixed attachment name and sent when the progress dialog closes. Both public
 * entry points apply the same gates in order: demo mode, the email share feature flag, then
 * whether any app handles a mailto: intent, which is checked once at construction.
 */
package com.tormelio.kurzbyjaco.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.webkit.MimeTypeMap;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.helpers.DownloadHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;

import java.io.File;
import java.util.List;

public class RQEmail extends RQShare {
    @SuppressWarnings("unused")
    private static final String TAG = RQEmail.class.getSimpleName();

    /**
     * Rebuilt for each mail by the private sendEmail; the instance made in the constructor only
     * serves the mail-app check.
     */
    private Intent intent;
    private String[] recipients;
    private String subject;
    private String body;
    private boolean mailAppInstalled;
    /**
     * Base file name for downloaded attachments; the URL's extension is appended, so repeated
     * shares use the same file name.
     */
    private String attachmentName;

    public RQEmail(Context context) {
        super(context);
        attachmentName = "RQ-share-email-attachment";
        Uri data = Uri.fromParts("mailto", "", null);
        intent = new Intent(Intent.ACTION_SENDTO, data);
        mailAppInstalled = NavigationDelegate.hasIntentHandler(context, intent);
    }

    private void sendEmail(@Nullable Uri file) {

        // Each mail starts from a fresh intent so extras from an earlier mail are not carried over.
        // A mail with an attachment is sent as SEND, with the mailto: intent as selector so only
        // mail apps match.
        Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        if (file == null) {
            this.intent = mailto;
        } else {
            this.intent = new Intent(Intent.ACTION_SEND);
            this.intent.setSelector(mailto);
        }

        if (this.recipients != null) {
            this.intent.putExtra(Intent.EXTRA_EMAIL, this.recipients);
        }

        if (file != null) {
            this.intent.putExtra(Intent.EXTRA_STREAM, file);

            // Each app that resolves the intent gets read and write access to the content URI,
            // since a FileProvider URI is not readable by other apps without such a grant.
            List<ResolveInfo> resInfoList = this.context.getPackageManager().queryIntentActivities(this.intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                this.context.grantUriPermission(packageName, file, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        if (this.subject != null) {
            this.intent.putExtra(Intent.EXTRA_SUBJECT, this.subject);
        }

        if (this.body != null) {
            // The body is parsed as HTML, so tags such as <b> arrive as styled text in the mail.
            this.intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(this.body));
        }

        // A chooser is always shown so the user picks which mail app to use.
        this.startIntent(this.intent, true);


    }

    /**
     * Stores recipients, subject and body on the instance, because the private sendEmail reads
     * them from these fields rather than from parameters.
     */
    public void sendEmail(@Nullable String[] recipients, @Nullable String subject, @Nullable File file, @Nullable String body, @Nullable boolean isSender) {
        if (isDemo) {
            MessageDelegate.showDemoDialog(context);
            return;
        }

        if (!shareEmail) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_disabled"));
            return;
        }

        if (!mailAppInstalled) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_email_required"));
            return;
        }

        this.recipients = recipients;
        this.subject = subject;
        this.body = body;

        Uri contentUri = null;
        if (file != null) {
            // The authority must match the FileProvider declared by the app, or getUriForFile
            // throws.
            contentUri = FileProvider.getUriForFile(this.context, "com.tormelio.kurzbyjaco.fileprovider", file);
        }

        sendEmail(contentUri);
    }

    public void sendEmail(@Nullable final String[] recipients, @Nullable final String subject,
                          @Nullable String downloadUrl, @Nullable final String body) {
        if (isDemo) {
            MessageDelegate.showDemoDialog(context);
            return;
        }

        if (!shareEmail) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_disabled"));
            return;
        }

        if (!mailAppInstalled) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_email_required"));
            return;
        }

        // With a URL whose path ends in a.pdf, the attachment is saved as
        // RQ-share-email-attachment.pdf; without a usable URL the mail is sent with no attachment.
        if (RQUtils.isStringValid(downloadUrl)) {
            final String extension = "." + MimeTypeMap.getFileExtensionFromUrl(downloadUrl);

            ProgressDialog progress = new ProgressDialog(this.context);
            progress.setTitle("Downloading");
            progress.setMessage("Downloading file for sharing");
            progress.setIndeterminate(true);
            // Send the mail once the download finishes and the progress dialog is dismissed
            progress.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on any dismissal of the progress dialog; the file sent is whatever
                    // DownloadHelper returns under that name at this point.
                    File file = DownloadHelper.getFile(context, attachmentName + extension);
                    sendEmail(recipients, subject, file, body, false);
                }
            });

            DownloadHelper.downloadFile(this.context, downloadUrl, this.attachmentName + extension, progress);
        } else {
            sendEmail(recipients, subject, null, body, false);
        }
    }
}
