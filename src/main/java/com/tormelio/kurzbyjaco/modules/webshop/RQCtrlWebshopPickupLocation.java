package com.tormelio.kurzbyjaco.modules.webshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.webshop.model.Element;
import com.tormelio.kurzbyjaco.modules.webshop.model.PickupLocation;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import java.util.ArrayList;

/*
 * Webshop pickup location controller, this controller inherits the base RQ root controller
 */
public class RQCtrlWebshopPickupLocation extends RootController {

    // Extras
    public static final String CATEGORY_TITLE = "RQCWC:CT";
    /**
     * Public so that other classes can refer to the shop data key.
     */
    public static final String EXTRA_SHOP_DATA = "RQCWPL:SD";
    private ArrayList<? extends Element> elements;
    private int moduleId = -1;

    private ShopData mShopData;


    /**
     * shopData may be null here, but loadWebshopCategory needs it non-null, since it calls a
     * setter on it.
     */
    public static void startRQCtrlWebshopPickupLocation(Context context, @Nullable ShopData shopData,
                                                        ArrayList<? extends Element> elements, int moduleId,
                                                        ArrayList<? extends PickupLocation> pickupLocation) {
        Intent intent = new Intent(context, RQCtrlWebshopPickupLocation.class);

        // Se coloca el modulo, y los extras del elemento
        intent.putExtra("RC:MID", moduleId);
        intent.putExtra("RC:MDE", elements);
        intent.putExtra("RC:MDPD", pickupLocation);
        intent.putExtra(EXTRA_SHOP_DATA, shopData);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void init(Bundle savedState) {
        if (savedState == null) {
            // Both lists start empty, so a missing key leaves an empty list instead of null.
            ArrayList<? extends PickupLocation> pickupLocationElements = new ArrayList<>();
            elements = new ArrayList<>();

            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                // Read without a key check. If the extra is absent, mShopData is null.
                mShopData = bundle.getParcelable(EXTRA_SHOP_DATA);
            }

            // A missing key reports the gap, and the empty list then skips the fragment below.
            if (bundle != null && bundle.containsKey("RC:MDPD")) {

                // Si se trajo, entonces se saca el objeto y se asigna al objeto global
                pickupLocationElements = bundle.getParcelableArrayList("RC:MDPD");

            } else {
                // Si no hay elementos en la lista se manda señal de alerta
                missingRequiredContent(RQCtrlWebshopPickupLocation.class.getSimpleName());

            }

            if (bundle != null && bundle.containsKey("RC:MDE")) {

                // Si se trajo, entonces se saca el objeto y se asigna al objeto global
                elements = bundle.getParcelableArrayList("RC:MDE");

            } else {
                // Si no hay elementos en la lista se manda señal de alerta
                missingRequiredContent(RQCtrlWebshopPickupLocation.class.getSimpleName());

            }

            // Se obtiene el título si lo hay
            if (bundle != null && bundle.containsKey(CATEGORY_TITLE)) {
                // The toolbar title is only set when this extra is present and non-empty.
                String title = bundle.getString(CATEGORY_TITLE);

                if (title != null && !title.isEmpty()) {
                    // Título para la barra
                    setToolbarTitle(title);
                }

            }

            // getParcelableArrayList may return null. With no locations, no fragment is added and
            // the container stays empty.
            if (pickupLocationElements != null && pickupLocationElements.size() > 0) {
                // Crea el fragmento con las ubicaciones de recogida y los elementos
                Fragment f = FragWebshopPickupDeliveryLocations.newInstance(getModuleId(),
                        (ArrayList) pickupLocationElements, (ArrayList) elements);

                // La transacción se hace en el contenedor del root controller
                getSupportFragmentManager().beginTransaction().replace(R.id.webshop_pickup_location_fragment, f)
                        .commit();
            }
        }
    }

    /**
     * Asigna el PickupLocation que se clickeo al ShopData y crea la actividad
     * @param pickupLocation ubicación de recogida seleccionada
     */
    public void loadWebshopCategory(PickupLocation pickupLocation) {
        // Si el estado se restauró, init no leyó los extras; se vuelven a tomar del intent
        if (mShopData == null && getIntent().getExtras() != null) {
            mShopData = getIntent().getExtras().getParcelable(EXTRA_SHOP_DATA);
            elements = getIntent().getExtras().getParcelableArrayList("RC:MDE");
        }
        // asignamos el pickupLocation seleccionado a mShopData
        mShopData.setSelectedPickupLocation(pickupLocation);
        RQCtrlWebshopCategory.startRQCtrlWebshopCategoryActivity(this, mShopData, elements, getModuleId(), null);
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
        return R.layout.view_webshop_pickup_locations;
    }

    /**
     * @return el id del módulo -1 o válido
     */
    @Override
    protected int getModuleId() {
        // Verificamos que el id no esté inicializado
        if (moduleId == -1) {
            // Only runs while moduleId is -1. A missing key reports the gap and keeps -1.
            Bundle bundle = getIntent().getExtras();

            // Si existen los extras y una llave de id válida la usamos
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                // Si no hay id de módulo se manda señal de alerta
                missingModuleId(RQCtrlWebshopPickupLocation.class.getSimpleName());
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
