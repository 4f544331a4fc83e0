package com.tormelio.kurzbyjaco.modules.webshop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.RootController;

/*
 * Webshop pending payment controller, this controller inherits the base RQ root controller
 */
public class RQCtrlWebshopPending extends RootController {

    /**
     * Module id used when the deeplink lacks its parameters. Being 0 rather than -1, getModuleId
     * will not look at the intent extras for it.
     */
    public static final int VOID_DEEPLINK = 0;
    private static final String TAG = RQCtrlWebshopPending.class.getSimpleName();
    private static final String EXTRA_SHOP_DATA = "RQCWD:SD";

    private int moduleId = -1;
    private String transactionId = null;

    /**
     * filterDeeplink runs before super.onCreate, so moduleId already holds the deeplink value if
     * anything in super.onCreate calls getModuleId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the module id and transaction id from the deeplink
        filterDeeplink();

        // Initialize the views
        super.onCreate(savedInstanceState);

        // Initialize the values
        init();
    }

    /**
     * Validates the deeplink and takes out the values needed
     */
    private void filterDeeplink() {

        // Obtains the Intent
        Intent mIntent = getIntent();

        // Extracts the URI
        Uri uri = mIntent.getData();

        // Obtains values or signals
        if (uri != null && uri.getQueryParameter("transactionid") != null && uri.getQueryParameter("moduleid") != null) {
            // A non-numeric moduleid makes Integer.valueOf throw NumberFormatException.
            try {
                moduleId = Integer.valueOf(uri.getQueryParameter("moduleid"));
                transactionId = uri.getQueryParameter("transactionid");
            } catch (NumberFormatException e) {
                // Treated like a deeplink lacking its parameters
                moduleId = VOID_DEEPLINK;
            }
        } else {
            // Also reached without a data URI. transactionId stays null in this case and is passed
            // to the fragment as null.
            moduleId = VOID_DEEPLINK;
        }
    }

    /**
     * Initializes the principal values and fragment for the view
     */
    private void init() {

        // Creates or sets the controller title
        setToolbarTitle(TormeLio.getString("ordering_payment_checking"));

        // Pushes the main fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.webshop_pending_fragment, FragWebshopPending.newInstance(moduleId, transactionId))
                .commit();
    }

    /**
     * Doesn't require the drawer controller
     *
     * @return false always
     */
    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    /**
     * Metodo usado para obtener el id del modulo de los extras del intent. Si no existe se
     * notifica que falta.
     *
     * @return el id del módulo -1 o válido
     */
    @Override
    protected int getModuleId() {
        // Verificamos que el id no esté inicializado
        if (moduleId == -1) {
            // Only reached when the deeplink's moduleid was -1, since filterDeeplink otherwise
            // always sets another value.
            Bundle bundle = getIntent().getExtras();

            // Si existen los extras y una llave de id válida la usamos
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                // Si no hay id de módulo se manda señal de alerta
                missingModuleId(TAG);
            }
        }
        // Devolvemos el módulo usado
        return moduleId;
    }

    /**
     * Metodo usado para obtener el layout con valores internos
     *
     * @return el layout id del recurso XML a cargar para los controladores y su vista
     */
    @Override
    protected int getChildLayoutId() {
        return R.layout.view_webshop_pending;
    }

    /**
     * Metodo usado para avisar que esta vista tiene un toolbar
     *
     * @return true porque el controlador tiene barra
     */
    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
