/*
 * Binds the Model entity to a Realm database table with nine link columns: seven single-object
 * links and two lists, 'modules' and 'languages'. ModelColumnInfo resolves and caches the column
 * index of each field, and every accessor reads or writes the underlying row through those
 * indices. initTable creates the table and, first, any missing target tables. validateTable checks
 * an existing table column by column and yields the ModelColumnInfo the proxy constructor expects.
 * The static helpers fill a Model from a JSONObject or a streaming JsonReader, copy an object
 * graph into a Realm, or build a detached in-memory copy. All of them reuse the same setters and
 * getters, so the validation in those setters applies on every path.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.background.Background;
import com.tormelio.kurzbyjaco.api.colorscheme.Colorscheme;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.api.instance.payment.PaymentSettings;
import com.tormelio.kurzbyjaco.api.instance.share.Share;
import com.tormelio.kurzbyjaco.api.logo.Resources;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of Model whose accessors go straight to the backing row rather than to in-memory
 * fields; it relies on the inherited realm and row fields being set before any accessor runs, and
 * every accessor starts with realm.checkIfValid().
 */
public class ModelRealmProxy extends Model
    implements RealmObjectProxy {

    /**
     * Holds the resolved position of each Model column in one concrete table, so accessors can use
     * numeric indices instead of looking names up on every call.
     */
    static final class ModelColumnInfo extends ColumnInfo {

        /**
         * Each index is fixed once in the constructor; it stays correct only while the table's
         * column layout is unchanged.
         */
        public final long instanceIndex;
        public final long modulesIndex;
        public final long colorschemeIndex;
        public final long resourcesIndex;
        public final long backgroundIndex;
        public final long featuresIndex;
        public final long shareIndex;
        public final long paymentSettingsIndex;
        public final long languagesIndex;

        ModelColumnInfo(String path, Table table) {
            // The initial capacity of 9 matches the nine fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            // Each index is found by the column's name, so the layout stored in the table need not
            // follow the order of declaration here.
            this.instanceIndex = getValidColumnIndex(path, table, "Model", "instance");
            indicesMap.put("instance", this.instanceIndex);
            this.modulesIndex = getValidColumnIndex(path, table, "Model", "modules");
            indicesMap.put("modules", this.modulesIndex);
            this.colorschemeIndex = getValidColumnIndex(path, table, "Model", "colorscheme");
            indicesMap.put("colorscheme", this.colorschemeIndex);
            this.resourcesIndex = getValidColumnIndex(path, table, "Model", "resources");
            indicesMap.put("resources", this.resourcesIndex);
            this.backgroundIndex = getValidColumnIndex(path, table, "Model", "background");
            indicesMap.put("background", this.backgroundIndex);
            this.featuresIndex = getValidColumnIndex(path, table, "Model", "features");
            indicesMap.put("features", this.featuresIndex);
            this.shareIndex = getValidColumnIndex(path, table, "Model", "share");
            indicesMap.put("share", this.shareIndex);
            this.paymentSettingsIndex = getValidColumnIndex(path, table, "Model", "paymentSettings");
            indicesMap.put("paymentSettings", this.paymentSettingsIndex);
            this.languagesIndex = getValidColumnIndex(path, table, "Model", "languages");
            indicesMap.put("languages", this.languagesIndex);

            // Passes the name-to-index map to the ColumnInfo base class, so the indices can also
            // be found by field name, not only through the typed fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor, so every accessor can read the typed index fields directly.
     */
    private final ModelColumnInfo columnInfo;
    /**
     * Lazily created wrappers over the row's link lists. They are cached so repeated getter calls
     * return the same RealmList instance.
     */
    private RealmList<com.tormelio.kurzbyjaco.api.module.Module> modulesRealmList;
    private RealmList<Language> languagesRealmList;

    /**
     * Field names in the same order as the columns added by initTable, giving positions 0 to 8 in
     * a newly created table.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("instance");
        fieldNames.add("modules");
        fieldNames.add("colorscheme");
        fieldNames.add("resources");
        fieldNames.add("background");
        fieldNames.add("features");
        fieldNames.add("share");
        fieldNames.add("paymentSettings");
        fieldNames.add("languages");
        // Wrapped as unmodifiable so getFieldNames can return this one shared list without callers
        // altering it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Throws ClassCastException unless the argument is a ModelColumnInfo, such as the one
     * validateTable returns.
     */
    ModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ModelColumnInfo) columnInfo;
    }

    /**
     * Returns null when the link is empty; otherwise it asks the Realm for an Instance object
     * bound to the linked row's index.
     */
    public Instance getInstance() {
        // Checked before the row is touched, so an accessor on a closed or invalid Realm fails
        // here instead of reading stale data.
        realm.checkIfValid();
        // Checking for a null link first avoids asking the Realm for a row that does not exist.
        if (row.isNullLink(columnInfo.instanceIndex)) {
            return null;
        }
        return realm.get(Instance.class, row.getLink(columnInfo.instanceIndex));
    }

    /**
     * Stores only the row index of the target, so the value must already be a managed object in
     * this same Realm; null clears the link.
     */
    public void setInstance(Instance value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.instanceIndex);
            return;
        }
        // A standalone or deleted object has no usable row index, so it is rejected before any
        // write.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // This is a reference comparison against this proxy's Realm instance, so a valid object
        // from a different Realm instance is refused here even when it points at the same path.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // After this write, the link column holds the target's row index, which getInstance later
        // resolves through realm.get.
        row.setLink(columnInfo.instanceIndex, value.row.getIndex());
    }

    /**
     * Builds the RealmList once over the row's LinkView and hands back that same wrapper on later
     * calls, so callers share one list instance.
     */
    public RealmList<com.tormelio.kurzbyjaco.api.module.Module> getModules() {
        realm.checkIfValid();
        // use the cached value if available
        if (modulesRealmList != null) {
            return modulesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.modulesIndex);
            modulesRealmList = new RealmList<com.tormelio.kurzbyjaco.api.module.Module>(com.tormelio.kurzbyjaco.api.module.Module.class, linkView, realm);
            return modulesRealmList;
        }
    }

    /**
     * The stored list is cleared before anything else, so a null argument leaves an empty list
     * rather than keeping the old links.
     */
    public void setModules(RealmList<com.tormelio.kurzbyjaco.api.module.Module> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.modulesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked one by one while they are added, so a bad element throws after the
        // earlier elements are already linked and the list is left partly filled.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by row index, which is why each element must be managed by this same Realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Same approach as getInstance, applied to the colorscheme link column.
     */
    public Colorscheme getColorscheme() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.colorschemeIndex)) {
            return null;
        }
        return realm.get(Colorscheme.class, row.getLink(columnInfo.colorschemeIndex));
    }

    /**
     * Same rules as setInstance: null clears the link, and otherwise the value must be a valid
     * object managed by this Realm instance.
     */
    public void setColorscheme(Colorscheme value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.colorschemeIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.colorschemeIndex, value.row.getIndex());
    }

    /**
     * Same approach as getInstance, applied to the resources link column.
     */
    public Resources getResources() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.resourcesIndex)) {
            return null;
        }
        return realm.get(Resources.class, row.getLink(columnInfo.resourcesIndex));
    }

    /**
     * Same rules as setInstance, applied to the resources link.
     */
    public void setResources(Resources value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.resourcesIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.resourcesIndex, value.row.getIndex());
    }

    /**
     * Same approach as getInstance, applied to the background link column.
     */
    public Background getBackground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.backgroundIndex)) {
            return null;
        }
        return realm.get(Background.class, row.getLink(columnInfo.backgroundIndex));
    }

    /**
     * Same rules as setInstance, applied to the background link.
     */
    public void setBackground(Background value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.backgroundIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.backgroundIndex, value.row.getIndex());
    }

    /**
     * Same approach as getInstance, applied to the features link column.
     */
    public Features getFeatures() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.featuresIndex)) {
            return null;
        }
        return realm.get(Features.class, row.getLink(columnInfo.featuresIndex));
    }

    /**
     * Same rules as setInstance, applied to the features link.
     */
    public void setFeatures(Features value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.featuresIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.featuresIndex, value.row.getIndex());
    }

    /**
     * Same approach as getInstance, applied to the share link column.
     */
    public Share getShare() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.shareIndex)) {
            return null;
        }
        return realm.get(Share.class, row.getLink(columnInfo.shareIndex));
    }

    /**
     * Same rules as setInstance, applied to the share link.
     */
    public void setShare(Share value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.shareIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.shareIndex, value.row.getIndex());
    }

    /**
     * Same approach as getInstance, applied to the paymentSettings link column.
     */
    public PaymentSettings getPaymentSettings() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.paymentSettingsIndex)) {
            return null;
        }
        return realm.get(PaymentSettings.class, row.getLink(columnInfo.paymentSettingsIndex));
    }

    /**
     * Same rules as setInstance, applied to the paymentSettings link.
     */
    public void setPaymentSettings(PaymentSettings value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.paymentSettingsIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.paymentSettingsIndex, value.row.getIndex());
    }

    /**
     * Lazily wraps the languages LinkView in a cached RealmList, the same way getModules does.
     */
    public RealmList<Language> getLanguages() {
        realm.checkIfValid();
        // use the cached value if available
        if (languagesRealmList != null) {
            return languagesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.languagesIndex);
            languagesRealmList = new RealmList<Language>(Language.class, linkView, realm);
            return languagesRealmList;
        }
    }

    /**
     * Replaces the whole language list. Null leaves it empty, and an invalid or foreign element
     * throws after the earlier elements have been linked.
     */
    public void setLanguages(RealmList<Language> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.languagesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Returns the class_Model table, creating it and its nine link columns when it does not exist
     * yet; an existing table is returned unchanged and is not checked here.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Model")) {
            // The table does not exist at this point, so the table obtained here is empty and only
            // the column additions below shape it.
            Table table = transaction.getTable("class_Model");
            // A link column needs its target table, so each missing target is initialised through
            // its own proxy before the link is added; that proxy may in turn create tables it
            // needs.
            if (!transaction.hasTable("class_Instance")) {
                InstanceRealmProxy.initTable(transaction);
            }
            // Columns are added in the FIELD_NAMES order, so a new table has 'instance' at
            // position 0 and 'languages' at position 8.
            table.addColumnLink(RealmFieldType.OBJECT, "instance", transaction.getTable("class_Instance"));
            if (!transaction.hasTable("class_Module")) {
                ModuleRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "modules", transaction.getTable("class_Module"));
            if (!transaction.hasTable("class_Colorscheme")) {
                ColorschemeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "colorscheme", transaction.getTable("class_Colorscheme"));
            if (!transaction.hasTable("class_Resources")) {
                ResourcesRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "resources", transaction.getTable("class_Resources"));
            if (!transaction.hasTable("class_Background")) {
                BackgroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "background", transaction.getTable("class_Background"));
            if (!transaction.hasTable("class_Features")) {
                FeaturesRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "features", transaction.getTable("class_Features"));
            if (!transaction.hasTable("class_Share")) {
                ShareRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "share", transaction.getTable("class_Share"));
            if (!transaction.hasTable("class_PaymentSettings")) {
                PaymentSettingsRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "paymentSettings", transaction.getTable("class_PaymentSettings"));
            if (!transaction.hasTable("class_Language")) {
                LanguageRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "languages", transaction.getTable("class_Language"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Model");
    }

    /**
     * Checks that an existing class_Model table matches this class exactly and returns the
     * resolved column indices; any mismatch throws RealmMigrationNeededException carrying the
     * Realm's path.
     */
    public static ModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Model")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Model class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Model");
        // The column count must be exactly 9, so both an extra column and a missing one fail
        // before any check by name.
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        // Collects name-to-type pairs for the nine columns, so the checks below can look fields up
        // by name whatever their stored order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The index object is built before the per-field checks because the link-target checks
        // below need the resolved indices.
        final ModelColumnInfo columnInfo = new ModelColumnInfo(transaction.getPath(), table);

        // Each field passes four checks in turn: the column exists, it has the expected link type,
        // the target class table exists, and the column's link target has the same schema as that
        // table.
        if (!columnTypes.containsKey("instance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'instance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A single-object link must be OBJECT; a column of the same name with any other type, a
        // LIST included, is rejected.
        if (columnTypes.get("instance") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Instance' for field 'instance'");
        }
        if (!transaction.hasTable("class_Instance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Instance' for field 'instance'");
        }
        Table table_1 = transaction.getTable("class_Instance");
        // Compares the table this column actually links to with the expected class table, which
        // catches a column that points at the wrong class.
        if (!table.getLinkTarget(columnInfo.instanceIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'instance': '" + table.getLinkTarget(columnInfo.instanceIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("modules")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'modules'");
        }
        // List fields must be of type LIST, unlike the OBJECT check used for single links.
        if (columnTypes.get("modules") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Module' for field 'modules'");
        }
        if (!transaction.hasTable("class_Module")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Module' for field 'modules'");
        }
        Table table_2 = transaction.getTable("class_Module");
        if (!table.getLinkTarget(columnInfo.modulesIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'modules': '" + table.getLinkTarget(columnInfo.modulesIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("colorscheme")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'colorscheme' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("colorscheme") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Colorscheme' for field 'colorscheme'");
        }
        if (!transaction.hasTable("class_Colorscheme")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Colorscheme' for field 'colorscheme'");
        }
        Table table_3 = transaction.getTable("class_Colorscheme");
        if (!table.getLinkTarget(columnInfo.colorschemeIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'colorscheme': '" + table.getLinkTarget(columnInfo.colorschemeIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("resources")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'resources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resources") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Resources' for field 'resources'");
        }
        if (!transaction.hasTable("class_Resources")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Resources' for field 'resources'");
        }
        Table table_4 = transaction.getTable("class_Resources");
        if (!table.getLinkTarget(columnInfo.resourcesIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'resources': '" + table.getLinkTarget(columnInfo.resourcesIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("background")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'background' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("background") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Background' for field 'background'");
        }
        if (!transaction.hasTable("class_Background")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Background' for field 'background'");
        }
        Table table_5 = transaction.getTable("class_Background");
        if (!table.getLinkTarget(columnInfo.backgroundIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'background': '" + table.getLinkTarget(columnInfo.backgroundIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("features")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'features' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("features") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Features' for field 'features'");
        }
        if (!transaction.hasTable("class_Features")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Features' for field 'features'");
        }
        Table table_6 = transaction.getTable("class_Features");
        if (!table.getLinkTarget(columnInfo.featuresIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'features': '" + table.getLinkTarget(columnInfo.featuresIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        if (!columnTypes.containsKey("share")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'share' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Share' for field 'share'");
        }
        if (!transaction.hasTable("class_Share")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Share' for field 'share'");
        }
        Table table_7 = transaction.getTable("class_Share");
        if (!table.getLinkTarget(columnInfo.shareIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'share': '" + table.getLinkTarget(columnInfo.shareIndex).getName() + "' expected - was '" + table_7.getName() + "'");
        }
        if (!columnTypes.containsKey("paymentSettings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentSettings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentSettings") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PaymentSettings' for field 'paymentSettings'");
        }
        if (!transaction.hasTable("class_PaymentSettings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PaymentSettings' for field 'paymentSettings'");
        }
        Table table_8 = transaction.getTable("class_PaymentSettings");
        if (!table.getLinkTarget(columnInfo.paymentSettingsIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'paymentSettings': '" + table.getLinkTarget(columnInfo.paymentSettingsIndex).getName() + "' expected - was '" + table_8.getName() + "'");
        }
        if (!columnTypes.containsKey("languages")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'languages'");
        }
        if (columnTypes.get("languages") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Language' for field 'languages'");
        }
        if (!transaction.hasTable("class_Language")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Language' for field 'languages'");
        }
        Table table_9 = transaction.getTable("class_Language");
        if (!table.getLinkTarget(columnInfo.languagesIndex).hasSameSchema(table_9)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'languages': '" + table.getLinkTarget(columnInfo.languagesIndex).getName() + "' expected - was '" + table_9.getName() + "'");
        }
        // Reached only after all nine fields pass their checks, so the returned indices match this
        // table.
        return columnInfo;
    }

    /**
     * The class_ prefix matches the table names that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_Model";
    }

    /**
     * Returns the shared unmodifiable list, in the same order as the columns.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new Model row; the update flag is only passed on to the nested creators. A
     * key that is absent leaves that field at its default, and an explicit JSON null clears it.
     * For example, {"modules":[{},{}]} makes two nested Module calls and links both results in
     * array order.
     */
    public static Model createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // createObject adds a row to the Realm, so the caller needs an open write transaction.
        Model obj = realm.createObject(Model.class);
        if (json.has("instance")) {
            if (json.isNull("instance")) {
                obj.setInstance(null);
            } else {
                // The nested object is built first and then linked, so it is managed by the same
                // Realm and passes the setter's checks.
                Instance instanceObj = InstanceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("instance"), update);
                obj.setInstance(instanceObj);
            }
        }
        if (json.has("modules")) {
            if (json.isNull("modules")) {
                obj.setModules(null);
            } else {
                // The list is cleared first, so it holds exactly the array's elements in array
                // order; an empty array leaves it empty.
                obj.getModules().clear();
                JSONArray array = json.getJSONArray("modules");
                // Every array element must be a JSON object; anything else makes getJSONObject
                // throw JSONException partway through, and the elements already added stay linked.
                for (int i = 0; i < array.length(); i++) {
                    com.tormelio.kurzbyjaco.api.module.Module item = ModuleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getModules().add(item);
                }
            }
        }
        if (json.has("colorscheme")) {
            if (json.isNull("colorscheme")) {
                obj.setColorscheme(null);
            } else {
                Colorscheme colorschemeObj = ColorschemeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("colorscheme"), update);
                obj.setColorscheme(colorschemeObj);
            }
        }
        if (json.has("resources")) {
            if (json.isNull("resources")) {
                obj.setResources(null);
            } else {
                Resources resourcesObj = ResourcesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("resources"), update);
                obj.setResources(resourcesObj);
            }
        }
        if (json.has("background")) {
            if (json.isNull("background")) {
                obj.setBackground(null);
            } else {
                Background backgroundObj = BackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("background"), update);
                obj.setBackground(backgroundObj);
            }
        }
        if (json.has("features")) {
            if (json.isNull("features")) {
                obj.setFeatures(null);
            } else {
                Features featuresObj = FeaturesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("features"), update);
                obj.setFeatures(featuresObj);
            }
        }
        if (json.has("share")) {
            if (json.isNull("share")) {
                obj.setShare(null);
            } else {
                Share shareObj = ShareRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("share"), update);
                obj.setShare(shareObj);
            }
        }
        if (json.has("paymentSettings")) {
            if (json.isNull("paymentSettings")) {
                obj.setPaymentSettings(null);
            } else {
                PaymentSettings paymentSettingsObj = PaymentSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("paymentSettings"), update);
                obj.setPaymentSettings(paymentSettingsObj);
            }
        }
        // Handled the same way as modules: null clears the list, and an array replaces it with the
        // created Language objects.
        if (json.has("languages")) {
            if (json.isNull("languages")) {
                obj.setLanguages(null);
            } else {
                obj.getLanguages().clear();
                JSONArray array = json.getJSONArray("languages");
                for (int i = 0; i < array.length(); i++) {
                    Language item = LanguageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getLanguages().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream in a single pass, taking keys in any order. Unknown
     * keys are skipped. If a single-link key appears twice, the last value wins. A repeated list
     * key adds its elements to the ones already there, because nothing clears the list between
     * occurrences.
     */
    public static Model createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Model obj = realm.createObject(Model.class);
        // The reader must be positioned at the start of an object; otherwise beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("instance")) {
                // A JSON null must still be consumed with skipValue, or the next nextName call
                // would find the null token and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInstance(null);
                } else {
                    // The nested creator consumes the whole nested object, leaving the reader at
                    // the next name in this object.
                    Instance instanceObj = InstanceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setInstance(instanceObj);
                }
            } else if (name.equals("modules")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setModules(null);
                } else {
                    // Each element is consumed by the nested creator in turn; hasNext turns false
                    // at the closing bracket, which endArray then consumes.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.tormelio.kurzbyjaco.api.module.Module item = ModuleRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getModules().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("colorscheme")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setColorscheme(null);
                } else {
                    Colorscheme colorschemeObj = ColorschemeRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setColorscheme(colorschemeObj);
                }
            } else if (name.equals("resources")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setResources(null);
                } else {
                    Resources resourcesObj = ResourcesRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setResources(resourcesObj);
                }
            } else if (name.equals("background")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBackground(null);
                } else {
                    Background backgroundObj = BackgroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setBackground(backgroundObj);
                }
            } else if (name.equals("features")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFeatures(null);
                } else {
                    Features featuresObj = FeaturesRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFeatures(featuresObj);
                }
            } else if (name.equals("share")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setShare(null);
                } else {
                    Share shareObj = ShareRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setShare(shareObj);
                }
            } else if (name.equals("paymentSettings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPaymentSettings(null);
                } else {
                    PaymentSettings paymentSettingsObj = PaymentSettingsRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setPaymentSettings(paymentSettingsObj);
                }
            } else if (name.equals("languages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLanguages(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Language item = LanguageRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getLanguages().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skipping the value of an unknown name keeps the reader aligned on the next name,
                // so extra JSON fields are ignored instead of breaking the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits after this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as it is. Anything else,
     * including a standalone object whose realm is null, goes through copy and gets a new row.
     */
    public static Model copyOrUpdate(Realm realm, Model object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        return (object.realm != null && object.realm.getPath().equals(realm.getPath()))
            ? object
            : copy(realm, object, update, cache);
    }

    /**
     * Always adds a new Model row and copies each link into it; related objects are copied only
     * when the cache does not already map them to a managed object.
     */
    public static Model copy(Realm realm, Model newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Model realmObject = realm.createObject(Model.class);
        // Registered before any links are followed, so a related object that points back to this
        // source object finds the new row in the cache instead of being copied again without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Instance adding instance 
        Instance instanceObj = newObject.getInstance();
        if (instanceObj != null) {
            // The cache maps source objects to objects already copied in this call, so an object
            // reached twice is linked to the same row rather than duplicated.
            Instance cacheinstance = (Instance) cache.get(instanceObj);
            if (cacheinstance != null) {
                realmObject.setInstance(cacheinstance);
            } else {
                realmObject.setInstance(InstanceRealmProxy.copyOrUpdate(realm, instanceObj, update, cache));
            }
        } else {
            // A null source link is copied as a cleared link.
            realmObject.setInstance(null);
        }
        // RealmList<Module> adding modules
        RealmList<com.tormelio.kurzbyjaco.api.module.Module> modulesList = newObject.getModules();
        // Each element is resolved through the cache or through copyOrUpdate and added in source
        // order, so duplicate elements in the source stay duplicates, all pointing at one copied
        // row.
        if (modulesList != null) {
            RealmList<com.tormelio.kurzbyjaco.api.module.Module> modulesRealmList = realmObject.getModules();
            for (int i = 0; i < modulesList.size(); i++) {
                com.tormelio.kurzbyjaco.api.module.Module modulesItem = modulesList.get(i);
                com.tormelio.kurzbyjaco.api.module.Module cachemodules = (com.tormelio.kurzbyjaco.api.module.Module) cache.get(modulesItem);
                if (cachemodules != null) {
                    modulesRealmList.add(cachemodules);
                } else {
                    modulesRealmList.add(ModuleRealmProxy.copyOrUpdate(realm, modulesList.get(i), update, cache));
                }
            }
        }
        // Colorscheme adding colorscheme 
        Colorscheme colorschemeObj = newObject.getColorscheme();
        if (colorschemeObj != null) {
            Colorscheme cachecolorscheme = (Colorscheme) cache.get(colorschemeObj);
            if (cachecolorscheme != null) {
                realmObject.setColorscheme(cachecolorscheme);
            } else {
                realmObject.setColorscheme(ColorschemeRealmProxy.copyOrUpdate(realm, colorschemeObj, update, cache));
            }
        } else {
            realmObject.setColorscheme(null);
        }
        // Resources adding resources 
        Resources resourcesObj = newObject.getResources();
        if (resourcesObj != null) {
            Resources cacheresources = (Resources) cache.get(resourcesObj);
            if (cacheresources != null) {
                realmObject.setResources(cacheresources);
            } else {
                realmObject.setResources(ResourcesRealmProxy.copyOrUpdate(realm, resourcesObj, update, cache));
            }
        } else {
            realmObject.setResources(null);
        }
        // Background adding background 
        Background backgroundObj = newObject.getBackground();
        if (backgroundObj != null) {
            Background cachebackground = (Background) cache.get(backgroundObj);
            if (cachebackground != null) {
                realmObject.setBackground(cachebackground);
            } else {
                realmObject.setBackground(BackgroundRealmProxy.copyOrUpdate(realm, backgroundObj, update, cache));
            }
        } else {
            realmObject.setBackground(null);
        }
        // Features adding features 
        Features featuresObj = newObject.getFeatures();
        if (featuresObj != null) {
            Features cachefeatures = (Features) cache.get(featuresObj);
            if (cachefeatures != null) {
                realmObject.setFeatures(cachefeatures);
            } else {
                realmObject.setFeatures(FeaturesRealmProxy.copyOrUpdate(realm, featuresObj, update, cache));
            }
        } else {
            realmObject.setFeatures(null);
        }
        // Share adding share 
        Share shareObj = newObject.getShare();
        if (shareObj != null) {
            Share cacheshare = (Share) cache.get(shareObj);
            if (cacheshare != null) {
                realmObject.setShare(cacheshare);
            } else {
                realmObject.setShare(ShareRealmProxy.copyOrUpdate(realm, shareObj, update, cache));
            }
        } else {
            realmObject.setShare(null);
        }
        // PaymentSettings adding paymentSettings 
        PaymentSettings paymentSettingsObj = newObject.getPaymentSettings();
        if (paymentSettingsObj != null) {
            PaymentSettings cachepaymentSettings = (PaymentSettings) cache.get(paymentSettingsObj);
            if (cachepaymentSettings != null) {
                realmObject.setPaymentSettings(cachepaymentSettings);
            } else {
                realmObject.setPaymentSettings(PaymentSettingsRealmProxy.copyOrUpdate(realm, paymentSettingsObj, update, cache));
            }
        } else {
            realmObject.setPaymentSettings(null);
        }
        // RealmList<Language> adding languages
        RealmList<Language> languagesList = newObject.getLanguages();
        if (languagesList != null) {
            // Copied the same way as the modules list: cache hit first, otherwise copyOrUpdate.
            RealmList<Language> languagesRealmList = realmObject.getLanguages();
            for (int i = 0; i < languagesList.size(); i++) {
                Language languagesItem = languagesList.get(i);
                Language cachelanguages = (Language) cache.get(languagesItem);
                if (cachelanguages != null) {
                    languagesRealmList.add(cachelanguages);
                } else {
                    languagesRealmList.add(LanguageRealmProxy.copyOrUpdate(realm, languagesList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged Model copy down to maxDepth. With currentDepth 0 and maxDepth 1, the
     * single links are copied at depth 1; inside those copies, their own links are requested at
     * depth 2 and come back null, while this object's lists are filled at depth 1. A null input or
     * currentDepth beyond maxDepth yields null.
     */
    public static Model createDetachedCopy(Model realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, so one row reached along several paths gives
        // one shared detached copy.
        CacheData<Model> cachedObject = (CacheData) cache.get(realmObject);
        Model standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Model();
            // Cached before its links are followed, so a cycle back to this object returns this
            // copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Deep copy of instance
        standaloneObject.setInstance(InstanceRealmProxy.createDetachedCopy(realmObject.getInstance(), currentDepth + 1, maxDepth, cache));
        // Deep copy of modules
        if (currentDepth == maxDepth) {
            standaloneObject.setModules(null);
        } else {
            RealmList<com.tormelio.kurzbyjaco.api.module.Module> managedmodulesList = realmObject.getModules();
            // A new unmanaged RealmList is set on the copy first and then filled, so the copy
            // never shares the managed list.
            RealmList<com.tormelio.kurzbyjaco.api.module.Module> standalonemodulesList = new RealmList<com.tormelio.kurzbyjaco.api.module.Module>();
            standaloneObject.setModules(standalonemodulesList);
            int nextDepth = currentDepth + 1;
            int size = managedmodulesList.size();
            for (int i = 0 ; i < size ; i++) {
                com.tormelio.kurzbyjaco.api.module.Module item = ModuleRealmProxy.createDetachedCopy(managedmodulesList.get(i), nextDepth, maxDepth, cache);
                standalonemodulesList.add(item);
            }
        }
        // Deep copy of colorscheme
        standaloneObject.setColorscheme(ColorschemeRealmProxy.createDetachedCopy(realmObject.getColorscheme(), currentDepth + 1, maxDepth, cache));
        // Deep copy of resources
        standaloneObject.setResources(ResourcesRealmProxy.createDetachedCopy(realmObject.getResources(), currentDepth + 1, maxDepth, cache));
        // Deep copy of background
        standaloneObject.setBackground(BackgroundRealmProxy.createDetachedCopy(realmObject.getBackground(), currentDepth + 1, maxDepth, cache));
        // Deep copy of features
        standaloneObject.setFeatures(FeaturesRealmProxy.createDetachedCopy(realmObject.getFeatures(), currentDepth + 1, maxDepth, cache));
        // Deep copy of share
        standaloneObject.setShare(ShareRealmProxy.createDetachedCopy(realmObject.getShare(), currentDepth + 1, maxDepth, cache));
        // Deep copy of paymentSettings
        standaloneObject.setPaymentSettings(PaymentSettingsRealmProxy.createDetachedCopy(realmObject.getPaymentSettings(), currentDepth + 1, maxDepth, cache));
        // Deep copy of languages
        if (currentDepth == maxDepth) {
            standaloneObject.setLanguages(null);
        } else {
            RealmList<Language> managedlanguagesList = realmObject.getLanguages();
            RealmList<Language> standalonelanguagesList = new RealmList<Language>();
            standaloneObject.setLanguages(standalonelanguagesList);
            int nextDepth = currentDepth + 1;
            int size = managedlanguagesList.size();
            for (int i = 0 ; i < size ; i++) {
                Language item = LanguageRealmProxy.createDetachedCopy(managedlanguagesList.get(i), nextDepth, maxDepth, cache);
                standalonelanguagesList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Gives a summary rather than a dump: each single link shows only its type name or null, and
     * each list shows only its size, for example "RealmList<Module>[3]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below would otherwise fail on an invalid object.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Model = [");
        stringBuilder.append("{instance:");
        stringBuilder.append(getInstance() != null ? "Instance" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modules:");
        stringBuilder.append("RealmList<Module>[").append(getModules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colorscheme:");
        stringBuilder.append(getColorscheme() != null ? "Colorscheme" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resources:");
        stringBuilder.append(getResources() != null ? "Resources" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{background:");
        stringBuilder.append(getBackground() != null ? "Background" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{features:");
        stringBuilder.append(getFeatures() != null ? "Features" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share:");
        stringBuilder.append(getShare() != null ? "Share" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentSettings:");
        stringBuilder.append(getPaymentSettings() != null ? "PaymentSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languages:");
        stringBuilder.append("RealmList<Language>[").append(getLanguages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is the Realm path, table name and row index, so two proxies for the same row share
     * a hash code while field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts at 17 and multiplies by 31 at each step; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for row 5 the
        // high half is 0, so it contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain standalone Model is never equal to this proxy,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        ModelRealmProxy aModel = (ModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aModel.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path and table together with the same row index means both proxies point at the
        // same stored object.
        if (row.getIndex() != aModel.row.getIndex()) return false;

        return true;
    }

}
