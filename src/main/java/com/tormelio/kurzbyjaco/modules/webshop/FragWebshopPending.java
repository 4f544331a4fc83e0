/*
 * Polls the order-status endpoint for one webshop transaction behind a non-cancelable progress
 * dialog, until the status is paid, completed or cancelled, or until the retry schedule runs out.
 * The module id and transaction id come from the arguments on first creation and from saved state
 * after that. A module id of 0 shows a fatal error instead of polling. Each Retrofit response is
 * mapped to a TransactionStatus and passed, with the shared statusUpdateCounter, to
 * handleTransactionStatus. That method either ends polling with a dialog whose button goes back to
 * the module, or schedules the next request after the delay taken from updateIntervals.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.webshop.model.WebshopTransactionStatus;

import retrofit.Callback;
import retrofit.Response;

public class FragWebshopPending extends RQFragment {
    /**
     * Bundle key for the transaction id in both the arguments and the saved state; the module id
     * uses the key "RC:MID".
     */
    private static final String TRANSACTION_ID = "transactionid";
    private View mView;
    @Bind(R.id.webshop_pending_text)
    TextView pendingText;
    private int moduleId;
    private String transactionId;
    private ProgressDialog purchaseStatusDialog;
    private boolean shouldCheckTransactionStatus;
    /**
     * Counts the follow-up requests already scheduled and is used as the index into
     * updateIntervals. It is raised just before each retry and is never reset within an instance.
     */
    private int statusUpdateCounter = 0;
    /**
     * Gives the wait before each retry, indexed by attempt. Eight entries allow eight follow-up
     * requests totalling 0+1+2+3+4+5+10+15 = 40 seconds; the ninth response reaches attempt 8 and
     * ends in the timeout dialog.
     */
    private int[] updateIntervals = {0, 1, 2, 3, 4, 5, 10, 15}; //in seconds

    public FragWebshopPending() {
    }

    /**
     * Stores both ids in the arguments so init can read them when there is no saved state.
     */
    public static FragWebshopPending newInstance(int moduleId, String transactionId) {
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        bundle.putString(TRANSACTION_ID, transactionId);
        FragWebshopPending frag = new FragWebshopPending();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_webshop_pending_frag, container, false);
        ButterKnife.bind(this, mView);
        mView.setBackgroundColor(ColorDelegate.getFixedBackground());
        init(savedInstanceState);
        return mView;
    }

    /**
     * Saved state takes precedence over the arguments, so a recreated fragment keeps its ids.
     * startChecking then runs again with a fresh counter of 0.
     */
    private void init(Bundle savedInstance) {
        if (savedInstance == null) {
            Bundle bundle = getArguments();
            moduleId = bundle.getInt("RC:MID");
            transactionId = bundle.getString(TRANSACTION_ID);
        } else {
            moduleId = savedInstance.getInt("RC:MID");
            transactionId = savedInstance.getString(TRANSACTION_ID);
        }
        initText();

        // Bundle.getInt returns 0 for a missing key, so 0 means no module id was supplied.
        if (moduleId == 0)
            displayFatalError();
        else
            startChecking();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("RC:MID", moduleId);
        outState.putString(TRANSACTION_ID, transactionId);
    }

    private void initText() {
        pendingText.setText(TormeLio.getString("verifying_payment"));
    }

    private void displayFatalError() {
        // Both buttons of the error dialog use this one listener, which opens the first Module in
        // appRealm through the hosting activity cast to RootController.
        DialogInterface.OnClickListener firstModuleListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Module module = TormeLio.appRealm.where(Module.class).findFirst();
                //noinspection ConstantConditions
                ((RootController) getActivity()).menuItemClicked(module);
            }
        };
        MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("fatal_error_extracting_redirectdata"), firstModuleListener, firstModuleListener);
    }

    private void startChecking() {
        // The dialog is not cancelable, so it stays up while polling. Every terminal branch of
        // handleTransactionStatus and both error callbacks dismiss it.
        purchaseStatusDialog = new ProgressDialog(getActivity());
        purchaseStatusDialog.setMessage(TormeLio.getString("home_deal_status_alert_text"));
        purchaseStatusDialog.setIndeterminate(true);
        purchaseStatusDialog.setCancelable(false);
        purchaseStatusDialog.show();
        getTransactionStatus();
    }

    private void getTransactionStatus() {
        String orderId = transactionId;
        final WebshopService service = TormeLio.getRetrofit().create(WebshopService.class);
        retrofit.Call<WebshopTransactionStatus> call = service.getOrderStatus(moduleId, orderId);
        call.enqueue(new Callback<WebshopTransactionStatus>() {
            @Override
            public void onResponse(Response<WebshopTransactionStatus> response) {
                if (response.isSuccess()) {
                    WebshopTransactionStatus webshopTransactionStatus = response.body();
                    // The status string is read from the nested getStatus().getTransaction() and
                    // mapped by TransactionStatus.parse. It is then handled with the current
                    // counter as the attempt number.
                    String status = webshopTransactionStatus.getStatus().getTransaction();
                    WebshopService.TransactionStatus transactionStatus = WebshopService.TransactionStatus.parse(status);
                    handleTransactionStatus(transactionStatus, statusUpdateCounter);
                } else {
                    // A non-success HTTP response stops polling at once, with no retry.
                    purchaseStatusDialog.dismiss();
                    MessageDelegate.showApiErrorDialog(getContext(), response);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                purchaseStatusDialog.dismiss();
                MessageDelegate.showServerErrorDialog(getContext());
                t.printStackTrace();
            }
        });
    }

    private void handleTransactionStatus(WebshopService.TransactionStatus status, int attempt) {
        // The attempt limit is checked before the status, so once attempt reaches 8 the timeout
        // dialog appears whatever the status is.
        if (attempt >= updateIntervals.length) {
            purchaseStatusDialog.dismiss();
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("home_deal_payment_timeout_text"), getRedirectListener(), getRedirectListener());
        } else if (status == WebshopService.TransactionStatus.COMPLETED || status == WebshopService.TransactionStatus.PAID) {
            purchaseStatusDialog.dismiss();
            String message = TormeLio.getString("catalog_order_confirm_succeededorder_label", TormeLio.appRealm.where(Instance.class).findFirst().getName());
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                    .setTitle(TormeLio.getString("home_deal_detail_alert_pay_succeeded_title"))
                    .setMessage(message)
                    .setPositiveButton(TormeLio.getString("general_button_ok"), getRedirectListener());
            dialog.show();
        } else if (status == WebshopService.TransactionStatus.CANCELLED) {
            purchaseStatusDialog.dismiss();
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("home_deal_detail_alert_pay_failed_info"), getRedirectListener(), getRedirectListener());
        } else {
            // Every other status keeps polling. For example, attempt 5 waits updateIntervals[5] =
            // 5 s, so 5000 ms are passed to postDelayed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The counter is raised inside the delayed runnable, so the next response is
                    // handled as attempt + 1.
                    statusUpdateCounter++;
                    getTransactionStatus();
                }
            }, updateIntervals[attempt] * 1000);
        }
    }

    /**
     * Builds a new listener on each call; it opens the Module whose id equals moduleId through the
     * hosting RootController.
     */
    private DialogInterface.OnClickListener getRedirectListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Module module = TormeLio.appRealm.where(Module.class).equalTo("id", moduleId).findFirst();
                //noinspection ConstantConditions
                ((RootController) getActivity()).menuItemClicked(module);
            }
        };
    }


}
