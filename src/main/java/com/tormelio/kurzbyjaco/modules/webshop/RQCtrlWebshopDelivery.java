package com.tormelio.kurzbyjaco.modules.webshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

/*
 * Webshop delivery controller, this controller inherits the base RQ root controller
 */
public class RQCtrlWebshopDelivery extends RootController {

    private static final String TAG = RQCtrlWebshopDelivery.class.getSimpleName();
    /**
     * Extra key for the shop data. The starter and init must use the same key.
     */
    private static final String EXTRA_SHOP_DATA = "RQCWD:SD";

    /**
     * A value of -1 means the id is not read yet. getModuleId fills it from the "RC:MID" extra on
     * first use.
     */
    private int moduleId = -1;
    private ShopData mShopData;

    /**
     * Starts this controller. The module id goes under "RC:MID", which is the key getModuleId
     * reads.
     */
    public static void startRQCtrlWebshopDeliveryActivity(Context context, int moduleId, ShopData shopData) {
        Intent intent = new Intent(context, RQCtrlWebshopDelivery.class);
        intent.putExtra("RC:MID", moduleId);
        intent.putExtra(EXTRA_SHOP_DATA, shopData);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the state is restored, init does nothing and the fragment manager restores the
        // fragment by itself.
        init(savedInstanceState);
    }

    private void init(Bundle savedState) {
        // Solo se inicializa cuando no hay estado guardado
        if (savedState == null) {
            // Obtenemos el extra
            Bundle bundle = getIntent().getExtras();

            // Aquí revisamos si se trajo el extra o no
            if (bundle != null && bundle.containsKey(EXTRA_SHOP_DATA)) {
                // Si se trajo, entonces se saca el objeto y se asigna
                mShopData = bundle.getParcelable(EXTRA_SHOP_DATA);

                // Si el elemento es nulo, se registra el aviso y se cierra el controlador
                if (mShopData == null) {
                    ServerLogger.create(RQCtrlWebshopDelivery.class)
                            .type(ServerLogType.WARNING)
                            .message("Webshop delivery controller was started with a null shop data")
                            .title("Null ShopData received").save();
                    finish();
                    return;
                }

            } else {
                // Reached when there are no extras or the shop data key is absent. mShopData stays
                // null.
                missingRequiredContent(RQCtrlWebshopDelivery.class.getSimpleName());
            }

            // Título para la barra
            setToolbarTitle(TormeLio.getString("ordering_payment_order_overview"));

            // Contenedor del fragmento
            FragWebshopDelivery f = FragWebshopDelivery.newInstance(mShopData, getModuleId());

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.webshop_delivery_fragment, f)
                    .commit();
        }
    }

    /**
     * Este controlador no requiere el uso del menú lateral
     *
     * @return false porque este controlador no usa el menú lateral
     */
    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    /**
     * Método que debe de implementar toda la clase que extienda el root controller usado para cargar
     * la vista de los hijos.
     *
     * @return el layout id del recurso XML a cargar para los controladores y su vista
     */
    @Override
    protected int getChildLayoutId() {
        return R.layout.view_webshop_delivery;
    }

    /**
     * Extrae el id del módulo de los extras del intent. Si no existe se notifica que falta.
     *
     * @return el id del módulo -1 o válido
     */
    @Override
    protected int getModuleId() {
        // Verificamos que el id no esté inicializado
        if (moduleId == -1) {
            // Only runs until a value is cached. A missing key reports the gap and leaves -1, so
            // the next call checks again.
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
     * Indica que este controlador usa la barra de herramientas.
     *
     * @return true porque el controlador tiene barra
     */
    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
