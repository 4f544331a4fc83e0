package com.tormelio.kurzbyjaco.modules.webshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import java.util.ArrayList;

/*
 * Webshop detail controller, this controller inherits the base RQ root controller
 */
public class RQCtrlWebshopDetail extends RootController {

    /**
     * Keys for the item list and shop data. They are used for both the intent extras and the saved
     * state.
     */
    private static final String EXTRA_ITEMS = "CWD:I";
    private static final String EXTRA_SHOP_DATA = "CWD:SD";
    private int moduleId = -1;
    private ItemElement element;
    private ArrayList<ItemElement> mElements;
    private ShopData mShopData;

    public static void startWebshopDetailActivity(Context context,
                                                  ItemElement element,
                                                  ArrayList<ItemElement> elements,
                                                  int moduleId,
                                                  ShopData shopData) {

        Intent intent = new Intent(context, RQCtrlWebshopDetail.class);
        // "RC:MDE" is the key whose presence init checks. Without it, none of the other extras are
        // read.
        intent.putExtra("RC:MDE", element);
        intent.putExtra("RC:MID", moduleId);
        intent.putParcelableArrayListExtra(EXTRA_ITEMS, elements);
        intent.putExtra(EXTRA_SHOP_DATA, shopData);


        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void init(Bundle savedState) {
        // On a fresh start moduleId is taken straight from the extras, so getModuleId later
        // returns it without reading the intent again.
        if (savedState == null) {
            // Obtenemos el extra
            Bundle bundle = getIntent().getExtras();

            // Aquí revisamos si se trajo el extra o no
            if (bundle != null && bundle.containsKey("RC:MDE")) {
                // Si se trajo el elemento, entonces se sacan los objetos y se asignan a los atributos
                moduleId = bundle.getInt("RC:MID");
                element = bundle.getParcelable("RC:MDE");
                mElements = bundle.getParcelableArrayList(EXTRA_ITEMS);
                mShopData = bundle.getParcelable(EXTRA_SHOP_DATA);

                // Si el elemento es nulo, se registra el aviso y se cierra el controlador
                if (element == null) {
                    // finish() does not stop this method. The null check below returns before the
                    // title and fragment are set up.
                    ServerLogger.create(RQCtrlWebshopDetail.class)
                            .type(ServerLogType.WARNING)
                            .message("Webshop detail controller was started with a null element item")
                            .title("Null item element received").save();
                    finish();
                }

            } else {
                missingRequiredContent(RQCtrlWebshopDetail.class.getSimpleName());
            }

            // Sin elemento no hay título ni fragmento que mostrar
            if (element == null) {
                // element.getName() below needs a non-null element, so nothing more is set up
                // without one.
                return;
            }

            // Se obtiene el título
            String title = element.getName();
            // Título para la barra
            setToolbarTitle(title);

            // mShopData is not given to the fragment. It stays here for the cart action.
            FragWebshopDetail f = FragWebshopDetail.newInstance(mElements, element);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.webshop_detail_fragment, f)
                    .commit();
        } else {
            // On restore only the list and shop data come back. element stays null and the
            // fragment manager restores the fragment. The saved module id is not read here, so
            // getModuleId falls back to the intent extra.
            mElements = savedState.getParcelableArrayList(EXTRA_ITEMS);
            mShopData = savedState.getParcelable(EXTRA_SHOP_DATA);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the fields that the restore branch of init reads back, plus the module id.
        outState.putInt("RC:MID", moduleId);
        outState.putParcelableArrayList(EXTRA_ITEMS, mElements);
        outState.putParcelable(EXTRA_SHOP_DATA, mShopData);
    }

    /**
     * Si el usuario selecciona la accion del carro, entonces se llama a la clase
     */
    private void goToCart() {
        // Hands the cart the same list and shop data this controller got from the intent or the
        // saved state.
        RQCtrlWebshopCart.startWebshopCartActivity(this, mElements, getModuleId(), mShopData);
    }

    /**
     * Función que agrega el icono de carro de compras
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Agrega el botón del carro a la barra de herramientas
        MenuItem menuItem1 = menu.add(Menu.NONE, 1, Menu.NONE, "Cart");
        menuItem1.setIcon(AppBarIconDelegate.getCartIcon(this));
        // The cart is shown as an action only when the toolbar has room. Otherwise it goes to the
        // overflow menu.
        menuItem1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Función que ejecute la acción del icono del menú
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 must match the id given to the cart item in onCreateOptionsMenu.
        switch (item.getItemId()) {
            case 1: // Corresponde a la primera opción representada por el carrito
                goToCart();
                break;
        }

        // The result of super is returned even after the cart was opened.
        return super.onOptionsItemSelected(item);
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
        return R.layout.view_webshop_detail;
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
            // Only runs while moduleId is -1, which after a fresh start means the extras had no
            // "RC:MID".
            Bundle bundle = getIntent().getExtras();

            // Si existen los extras y una llave de id válida la usamos
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                // Si no hay id de módulo se manda señal de alerta
                missingModuleId(RQCtrlWebshopDetail.class.getSimpleName());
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
