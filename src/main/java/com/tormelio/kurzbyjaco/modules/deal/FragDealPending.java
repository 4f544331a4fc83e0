/*
 * Checks a deal payment's status after a purchase. A transaction id and module id come from
 * arguments or saved state. A module id of 0 shows a fatal error that leads to the first module.
 * Otherwise an uncancellable progress dialog opens, and the status service is polled. Each
 * response either ends the process with a dialog or schedules the next request on the handler
 * after a growing delay. Every ending dialog leads back to the host activity's menu through
 * RootController.menuItemClicked. onDestroy removes pending requests and the dialog.
 */
package com.tormelio.kurzbyjaco.modules.deal;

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

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * View showing that a deal is pending
 */
public class FragDealPending extends RQFragment {

    /**
     * Bundle key under which the transaction id is kept in the arguments and in saved state.
     */
    private static final String TRANSACTION_ID = "transactionid";
    // Fields
    private View mView;
    @Bind(R.id.deal_pending_text) TextView pendingText;
    private String transactionId;
    private int moduleId;
    /**
     * Counts scheduled retries; it is bumped just before each delayed request, so it equals the
     * number of requests sent minus one.
     */
    private int statusUpdateCounter = 0;
    private ProgressDialog purchaseStatusDialog;
    /**
     * Delays in seconds before each retry, indexed by the retry count: delays of 0, 1, 2, 3, 4, 5,
     * 10 and 15 seconds, 40 in all, before a ninth pending reply times out.
     */
    private int[] updateIntervals = {0,1,2,3,4,5,10,15};
    /**
     * Runs the delayed status requests; onDestroy drops those still waiting.
     */
    private final Handler handler = new Handler();

    public static FragDealPending newInstance(int moduleId, String transactionId) {
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID",moduleId);
        bundle.putString(TRANSACTION_ID,transactionId);
        FragDealPending frag = new FragDealPending();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_deal_pending_frag, container, false);
        ButterKnife.bind(this, mView);
        // Sets the fixed background colour from ColorDelegate on the root view.
        mView.setBackgroundColor(ColorDelegate.getFixedBackground());
        init(savedInstanceState);
        return mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("RC:MID", moduleId);
        outState.putString(TRANSACTION_ID, transactionId);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every callback and message, so no delayed status request fires
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (purchaseStatusDialog != null)
            purchaseStatusDialog.dismiss();
        super.onDestroy();
    }

    private void init(Bundle savedInstance) {
        if(savedInstance == null) {
            Bundle bundle = getArguments();
            moduleId = bundle.getInt("RC:MID");
            transactionId = bundle.getString(TRANSACTION_ID);
        } else {
            moduleId = savedInstance.getInt("RC:MID");
            transactionId = savedInstance.getString(TRANSACTION_ID);
        }
        initText();
        // Bundle.getInt returns 0 for a missing key, so a module id that never arrived is treated
        // as fatal.
        if(moduleId == 0) {
            displayFatalError();
        } else {
            startChecking();
        }
    }

    private void initText() {
        pendingText.setText(TormeLio.getString("verifying_payment"));
    }

    private void displayFatalError() {
        // The same listener is passed twice to showErrorDialog; it opens the first Module stored
        // in the realm.
        DialogInterface.OnClickListener firstModuleListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The host activity must be a RootController, or the cast fails.
                Module module = TormeLio.appRealm.where(Module.class).findFirst();
                ((RootController)getActivity()).menuItemClicked(module);
            }
        };
        MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("fatal_error_extracting_redirectdata"), firstModuleListener, firstModuleListener);
    }

    /**
     * The progress dialog cannot be cancelled. It stays until a final status, an API error or a
     * request failure dismisses it, or the screen closes.
     */
    private void startChecking() {
        // Created only on this path, so purchaseStatusDialog stays null when the fatal-error path
        // was taken.
        purchaseStatusDialog = new ProgressDialog(getActivity());
        purchaseStatusDialog.setMessage(TormeLio.getString("home_deal_status_alert_text"));
        purchaseStatusDialog.setIndeterminate(true);
        purchaseStatusDialog.setCancelable(false);
        purchaseStatusDialog.show();
        getTransactionStatus();
    }

    private void getTransactionStatus() {
        // Every poll asks for the same transaction id.
        String orderId = transactionId;
        DealService service = TormeLio.getRetrofit().create(DealService.class);
        Call<DealTransactionStatus> call = service.getStatus(orderId);
        call.enqueue(new Callback<DealTransactionStatus>() {
            @Override
            public void onResponse(Response<DealTransactionStatus> response) {
                // A reply that arrives after the screen is gone is dropped.
                if(getActivity() == null)
                    return;
                // The current counter is passed in, so the retry index is read as it was when this
                // reply arrived.
                if(response.isSuccess()) {
                    DealTransactionStatus dealStatus = response.body();
                    String status = dealStatus.getStatus();
                    // The server text is read ignoring case, e.g. "completed" becomes COMPLETED;
                    // an unknown one keeps polling.
                    DealService.TransactionStatus transactionStatus = DealService.TransactionStatus.parse(status);
                    handleTransactionStatus(transactionStatus, statusUpdateCounter);
                } else {
                    // A non-success HTTP reply stops polling: no new request is scheduled.
                    purchaseStatusDialog.dismiss();
                    MessageDelegate.showApiErrorDialog(getContext(), response);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if(getActivity() == null)
                    return;
                // A network failure also ends polling after closing the progress dialog.
                purchaseStatusDialog.dismiss();
                MessageDelegate.showServerErrorDialog(getContext());
                t.printStackTrace();
            }
        });
    }

    /**
     * i is the number of retries so far. A final status is handled first, so the ninth response
     * still shows a completed or cancelled payment; only a pending one times out.
     */
    private void handleTransactionStatus(DealService.TransactionStatus status, int i) {
        if(status == DealService.TransactionStatus.COMPLETED) {
            purchaseStatusDialog.dismiss();
            // The success text is formatted with the name of the first Instance in the realm.
            String message = TormeLio.getString("catalog_order_confirm_succeededorder_label",
                    TormeLio.appRealm.where(Instance.class).findFirst().getName());
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                    .setTitle(TormeLio.getString("home_deal_detail_alert_pay_succeeded_title"))
                    .setMessage(message)
                    .setPositiveButton(TormeLio.getString("general_button_ok"),
                            getRedirectListener());
            dialog.show();
        } else if(status == DealService.TransactionStatus.CANCELLED) {
            purchaseStatusDialog.dismiss();
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("home_deal_detail_alert_pay_failed_info"), getRedirectListener(),
                    getRedirectListener());
        } else if(i >= updateIntervals.length) {
            purchaseStatusDialog.dismiss();
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("home_deal_payment_timeout_text"), getRedirectListener(), getRedirectListener());
        } else {
            // Posting on the handler lets onDestroy cancel a retry that has not started yet.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Incremented inside the runnable, so the next reply sees the new count, e.g.
                    // a reply at counter 2 waits 2 seconds and the following one reads 3.
                    statusUpdateCounter++;
                    getTransactionStatus();
                }
            },updateIntervals[i]*1000);
        }
    }

    private DialogInterface.OnClickListener getRedirectListener() {
        // Each call builds a new listener; on click it finds the Module whose id equals moduleId
        // and asks the RootController host to open it.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Module module = TormeLio.appRealm.where(Module.class).equalTo("id",moduleId).findFirst();
                ((RootController)getActivity()).menuItemClicked(module);
            }
        };
    }
}
