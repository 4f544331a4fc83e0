/*
 * Routes every schema, object-creation, copy and JSON-import request for the app's Realm model
 * classes to the generated proxy class that handles that one model type. A fixed, read-only set
 * names the 74 model classes the module accepts. Nine methods each run a chain of exact class
 * comparisons in that same order and pass their arguments unchanged to the static method or
 * constructor of the matching proxy. A type that matches no branch ends in the exception built by
 * getMissingProxyClassException. Adding a model type therefore means one new set entry plus one
 * new branch in each of the nine chains.
 */
package io.realm;

import android.util.JsonReader;

import com.tormelio.kurzbyjaco.account.UserField;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.background.Background;
import com.tormelio.kurzbyjaco.api.colorscheme.Colorscheme;
import com.tormelio.kurzbyjaco.api.colorscheme.background.BackgroundOverlay;
import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonBackgroundActive;
import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonBackgroundInactive;
import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonForegroundActive;
import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonForegroundInactive;
import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerHighlightBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerHighlightForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.element.ElementBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.element.ElementBody;
import com.tormelio.kurzbyjaco.api.colorscheme.element.ElementTitle;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorBlack;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGrey;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorWhite;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedEntryFieldBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedEntryFieldForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedForegroundTitle;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedLinkForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderTabBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderTabForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground;
import com.tormelio.kurzbyjaco.api.icon.Icon;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.Keyword;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.api.instance.payment.PaymentSettings;
import com.tormelio.kurzbyjaco.api.instance.share.EmailShare;
import com.tormelio.kurzbyjaco.api.instance.share.FacebookShare;
import com.tormelio.kurzbyjaco.api.instance.share.InstagramShare;
import com.tormelio.kurzbyjaco.api.instance.share.Share;
import com.tormelio.kurzbyjaco.api.instance.share.SmsShare;
import com.tormelio.kurzbyjaco.api.instance.share.TwitterShare;
import com.tormelio.kurzbyjaco.api.logo.Resources;
import com.tormelio.kurzbyjaco.api.module.ModuleLinks;
import com.tormelio.kurzbyjaco.api.user.Authentication;
import com.tormelio.kurzbyjaco.api.user.DealRealm;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.RQImageRealm;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceModel;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;
import com.tormelio.kurzbyjaco.demo.DemoModel;
import com.tormelio.kurzbyjaco.model.RQLocation;
import com.tormelio.kurzbyjaco.model.Startup;
import com.tormelio.kurzbyjaco.modules.contact.ContactRootModel;
import com.tormelio.kurzbyjaco.modules.contact.ModelContact;
import com.tormelio.kurzbyjaco.modules.contact.ModelContactInfo;
import com.tormelio.kurzbyjaco.modules.contact.ModelContactModule;
import com.tormelio.kurzbyjaco.modules.settings.Notification;
import com.tormelio.kurzbyjaco.modules.webshop.model.Delivery;
import com.tormelio.kurzbyjaco.modules.webshop.model.DeliveryFee;
import com.tormelio.kurzbyjaco.modules.webshop.model.MethodFees;
import com.tormelio.kurzbyjaco.modules.webshop.model.Payment;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDeliveryData;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDouble;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmInt;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmOption;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmString;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmVariation;
import com.tormelio.kurzbyjaco.modules.webshop.model.Shop;
import com.tormelio.kurzbyjaco.serverlog.ServerLog;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mediator for the default module. It keeps no per-call state: the only field is the static
 * class set, built once when the class loads. Every other method reads its arguments, picks a
 * proxy by class and returns that proxy's result. Calls on different threads share nothing here
 * but that immutable set.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the 74 classes added in the static block below. After class loading it is only
     * read, and the same set object is handed to each caller of getModelClasses. Because it is a
     * set, adding one class twice would leave the count unchanged rather than fail. Its iteration
     * order comes from HashSet, not from the order of the add calls.
     */
    private static final Set<Class<? extends RealmObject>> MODEL_CLASSES;
    static {
        // A local mutable set is filled first and only then wrapped and stored in the final field.
        // This means no code ever sees the field half-filled, and no code ever holds a reference
        // that can change it.
        Set<Class<? extends RealmObject>> modelClasses = new HashSet<Class<? extends RealmObject>>();
        // The order of these add calls matches the branch order of every dispatch chain below,
        // which makes it easy to check that a class was added everywhere. The order has no effect
        // on set membership. A class listed here but missing from one chain would still be
        // reported as a model class, yet that one operation would throw for it.
        modelClasses.add(TwitterShare.class);
        modelClasses.add(FixedColorBlack.class);
        modelClasses.add(VoucherRealm.class);
        modelClasses.add(PaymentSettings.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(RQLocation.class);
        modelClasses.add(RealmOption.class);
        modelClasses.add(Language.class);
        modelClasses.add(FixedBackground.class);
        modelClasses.add(ElementBackground.class);
        modelClasses.add(FixedColorGreen.class);
        modelClasses.add(EmailShare.class);
        modelClasses.add(UserField.class);
        modelClasses.add(Background.class);
        modelClasses.add(FacebookShare.class);
        modelClasses.add(Device.class);
        modelClasses.add(HeaderBackground.class);
        modelClasses.add(Features.class);
        modelClasses.add(Resources.class);
        modelClasses.add(DealRealm.class);
        modelClasses.add(FixedForegroundTitle.class);
        modelClasses.add(FixedLinkForeground.class);
        modelClasses.add(Instance.class);
        // Share is its own model class, separate from the five share types in the same package
        // (TwitterShare, EmailShare, FacebookShare, SmsShare, InstagramShare). Each of the six
        // gets its own entry and its own branch, because the chains compare with equals and never
        // accept a subclass in place of a listed class.
        modelClasses.add(Share.class);
        modelClasses.add(DrawerHighlightBackground.class);
        modelClasses.add(ButtonForegroundActive.class);
        // Model, ModelContact, ModelContactInfo and ModelContactModule are four distinct entries.
        // Matching uses exact class equality, so similar names never cause one to be taken for
        // another.
        modelClasses.add(Model.class);
        modelClasses.add(RealmInt.class);
        modelClasses.add(ModuleLinks.class);
        modelClasses.add(FixedEntryFieldBackground.class);
        modelClasses.add(ButtonForegroundInactive.class);
        modelClasses.add(FixedEntryFieldForeground.class);
        modelClasses.add(ButtonBackgroundActive.class);
        modelClasses.add(ElementTitle.class);
        modelClasses.add(FixedColorGrey.class);
        // User comes from the api.user package, while UserField comes from the account package.
        // Both are imported by simple name and listed separately, so each gets its own proxy and
        // its own table.
        modelClasses.add(User.class);
        modelClasses.add(ServerLog.class);
        modelClasses.add(ModelContact.class);
        modelClasses.add(RealmVariation.class);
        modelClasses.add(LogoBackground.class);
        modelClasses.add(BackgroundOverlay.class);
        modelClasses.add(DeliveryFee.class);
        modelClasses.add(Shop.class);
        modelClasses.add(ElementBody.class);
        modelClasses.add(FixedColorWhite.class);
        modelClasses.add(SaveDeviceModel.class);
        modelClasses.add(DrawerHighlightForeground.class);
        modelClasses.add(Keyword.class);
        modelClasses.add(Delivery.class);
        modelClasses.add(RealmDeliveryData.class);
        modelClasses.add(ContactRootModel.class);
        modelClasses.add(SmsShare.class);
        modelClasses.add(Notification.class);
        modelClasses.add(Payment.class);
        modelClasses.add(ModelContactInfo.class);
        modelClasses.add(DrawerForeground.class);
        modelClasses.add(Startup.class);
        modelClasses.add(MethodFees.class);
        modelClasses.add(RQImageRealm.class);
        modelClasses.add(HeaderForeground.class);
        modelClasses.add(ModelContactModule.class);
        modelClasses.add(Icon.class);
        modelClasses.add(DrawerBackground.class);
        modelClasses.add(FixedColorRed.class);
        modelClasses.add(Colorscheme.class);
        modelClasses.add(InstagramShare.class);
        modelClasses.add(ButtonBackgroundInactive.class);
        modelClasses.add(RealmItemElement.class);
        modelClasses.add(Authentication.class);
        modelClasses.add(RealmDouble.class);
        modelClasses.add(HeaderTabForeground.class);
        modelClasses.add(DemoModel.class);
        modelClasses.add(HeaderTabBackground.class);
        // This is the only model named by its full package path, here and in every chain below,
        // because the simple name Module is not imported in this file. A new branch for it has to
        // use the same qualified name, or it will not refer to this class. It is the 74th and last
        // entry, so in each chain it is reached only after 73 failed comparisons.
        modelClasses.add(com.tormelio.kurzbyjaco.api.module.Module.class);
        // Wrapping the set stops callers from changing the module's list of classes. An add or
        // remove through the returned set throws UnsupportedOperationException, as the Collections
        // wrapper does, so the schema stays fixed for the life of the process.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Creates the storage table for one model class inside the given transaction by calling that
     * class's proxy initTable. The transaction is passed through unchanged; this method neither
     * begins nor ends it. The Table it returns is whatever the proxy built or found.
     */
    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // Runs before any comparison, so anything checkClass rejects never reaches the chain. The
        // else branch at the end is reached only by a class that passes this check but matches
        // none of the 74 branches.
        checkClass(clazz);

        // Branch order mirrors MODEL_CLASSES. The cost of a lookup is the position of the class in
        // the list. For example, FixedColorBlack matches on the second equals call, and Model on
        // the 27th.
        if (clazz.equals(TwitterShare.class)) {
            // TwitterShare is the first test, so it costs a single comparison. Each branch returns
            // directly, so later tests never run once a match is found.
            return TwitterShareRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedColorBlack.class)) {
            return FixedColorBlackRealmProxy.initTable(transaction);
        } else if (clazz.equals(VoucherRealm.class)) {
            // The proxy name is the full model name with RealmProxy appended, even when the model
            // name already ends in Realm: VoucherRealm becomes VoucherRealmRealmProxy. DealRealm
            // and RQImageRealm follow the same pattern, and a new branch has to keep it or it will
            // name a class that does not exist.
            return VoucherRealmRealmProxy.initTable(transaction);
        } else if (clazz.equals(PaymentSettings.class)) {
            return PaymentSettingsRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.initTable(transaction);
        } else if (clazz.equals(RQLocation.class)) {
            return RQLocationRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmOption.class)) {
            return RealmOptionRealmProxy.initTable(transaction);
        } else if (clazz.equals(Language.class)) {
            return LanguageRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedBackground.class)) {
            return FixedBackgroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(ElementBackground.class)) {
            return ElementBackgroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedColorGreen.class)) {
            return FixedColorGreenRealmProxy.initTable(transaction);
        } else if (clazz.equals(EmailShare.class)) {
            return EmailShareRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserField.class)) {
            return UserFieldRealmProxy.initTable(transaction);
        } else if (clazz.equals(Background.class)) {
            return BackgroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(FacebookShare.class)) {
            return FacebookShareRealmProxy.initTable(transaction);
        } else if (clazz.equals(Device.class)) {
            return DeviceRealmProxy.initTable(transaction);
        } else if (clazz.equals(HeaderBackground.class)) {
            return HeaderBackgroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(Features.class)) {
            return FeaturesRealmProxy.initTable(transaction);
        } else if (clazz.equals(Resources.class)) {
            // Resources here is the model type imported from the logo package, not any platform
            // class with the same simple name. Only an exact match on that imported class selects
            // this branch.
            return ResourcesRealmProxy.initTable(transaction);
        } else if (clazz.equals(DealRealm.class)) {
            return DealRealmRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedForegroundTitle.class)) {
            return FixedForegroundTitleRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedLinkForeground.class)) {
            return FixedLinkForegroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(Instance.class)) {
            return InstanceRealmProxy.initTable(transaction);
        } else if (clazz.equals(Share.class)) {
            return ShareRealmProxy.initTable(transaction);
        } else if (clazz.equals(DrawerHighlightBackground.class)) {
            return DrawerHighlightBackgroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(ButtonForegroundActive.class)) {
            return ButtonForegroundActiveRealmProxy.initTable(transaction);
        } else if (clazz.equals(Model.class)) {
            // Model is matched by equals, so a subclass of Model passed here would skip this
            // branch and continue down the chain. Callers pass the model class itself, not a proxy
            // class, for table creation.
            return ModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmInt.class)) {
            return RealmIntRealmProxy.initTable(transaction);
        } else if (clazz.equals(ModuleLinks.class)) {
            return ModuleLinksRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedEntryFieldBackground.class)) {
            return FixedEntryFieldBackgroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(ButtonForegroundInactive.class)) {
            return ButtonForegroundInactiveRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedEntryFieldForeground.class)) {
            return FixedEntryFieldForegroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(ButtonBackgroundActive.class)) {
            return ButtonBackgroundActiveRealmProxy.initTable(transaction);
        } else if (clazz.equals(ElementTitle.class)) {
            return ElementTitleRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedColorGrey.class)) {
            return FixedColorGreyRealmProxy.initTable(transaction);
        } else if (clazz.equals(User.class)) {
            // User is the 36th test. A call for User runs 35 failed equals checks first, which
            // remains a small constant cost next to the table work the proxy does.
            return UserRealmProxy.initTable(transaction);
        } else if (clazz.equals(ServerLog.class)) {
            return ServerLogRealmProxy.initTable(transaction);
        } else if (clazz.equals(ModelContact.class)) {
            return ModelContactRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmVariation.class)) {
            return RealmVariationRealmProxy.initTable(transaction);
        } else if (clazz.equals(LogoBackground.class)) {
            return LogoBackgroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(BackgroundOverlay.class)) {
            return BackgroundOverlayRealmProxy.initTable(transaction);
        } else if (clazz.equals(DeliveryFee.class)) {
            return DeliveryFeeRealmProxy.initTable(transaction);
        } else if (clazz.equals(Shop.class)) {
            return ShopRealmProxy.initTable(transaction);
        } else if (clazz.equals(ElementBody.class)) {
            return ElementBodyRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedColorWhite.class)) {
            return FixedColorWhiteRealmProxy.initTable(transaction);
        } else if (clazz.equals(SaveDeviceModel.class)) {
            return SaveDeviceModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(DrawerHighlightForeground.class)) {
            return DrawerHighlightForegroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(Keyword.class)) {
            return KeywordRealmProxy.initTable(transaction);
        } else if (clazz.equals(Delivery.class)) {
            return DeliveryRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmDeliveryData.class)) {
            return RealmDeliveryDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(ContactRootModel.class)) {
            return ContactRootModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(SmsShare.class)) {
            return SmsShareRealmProxy.initTable(transaction);
        } else if (clazz.equals(Notification.class)) {
            // Notification is the imported model from the settings module package. A class with
            // the same simple name from another package would not be equal and would fall through
            // to the exception.
            return NotificationRealmProxy.initTable(transaction);
        } else if (clazz.equals(Payment.class)) {
            return PaymentRealmProxy.initTable(transaction);
        } else if (clazz.equals(ModelContactInfo.class)) {
            return ModelContactInfoRealmProxy.initTable(transaction);
        } else if (clazz.equals(DrawerForeground.class)) {
            return DrawerForegroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(Startup.class)) {
            return StartupRealmProxy.initTable(transaction);
        } else if (clazz.equals(MethodFees.class)) {
            return MethodFeesRealmProxy.initTable(transaction);
        } else if (clazz.equals(RQImageRealm.class)) {
            return RQImageRealmRealmProxy.initTable(transaction);
        } else if (clazz.equals(HeaderForeground.class)) {
            return HeaderForegroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(ModelContactModule.class)) {
            return ModelContactModuleRealmProxy.initTable(transaction);
        } else if (clazz.equals(Icon.class)) {
            return IconRealmProxy.initTable(transaction);
        } else if (clazz.equals(DrawerBackground.class)) {
            return DrawerBackgroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(FixedColorRed.class)) {
            return FixedColorRedRealmProxy.initTable(transaction);
        } else if (clazz.equals(Colorscheme.class)) {
            return ColorschemeRealmProxy.initTable(transaction);
        } else if (clazz.equals(InstagramShare.class)) {
            return InstagramShareRealmProxy.initTable(transaction);
        } else if (clazz.equals(ButtonBackgroundInactive.class)) {
            return ButtonBackgroundInactiveRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmItemElement.class)) {
            return RealmItemElementRealmProxy.initTable(transaction);
        } else if (clazz.equals(Authentication.class)) {
            return AuthenticationRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmDouble.class)) {
            return RealmDoubleRealmProxy.initTable(transaction);
        } else if (clazz.equals(HeaderTabForeground.class)) {
            return HeaderTabForegroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(DemoModel.class)) {
            return DemoModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(HeaderTabBackground.class)) {
            return HeaderTabBackgroundRealmProxy.initTable(transaction);
        } else if (clazz.equals(com.tormelio.kurzbyjaco.api.module.Module.class)) {
            // The last valid branch. The qualified name must match the set entry exactly, because
            // a different Module type would be sent to the missing-proxy exception.
            return ModuleRealmProxy.initTable(transaction);
        } else {
            // Reached only when no branch matches. The exception comes from
            // getMissingProxyClassException in the base class and is thrown here, so the method
            // never returns null for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks an existing table against what the model's proxy expects and returns a ColumnInfo
     * describing its columns. newInstance takes that same type to build a proxy. The transaction
     * is forwarded unchanged, and any failure raised by the proxy passes straight through to the
     * caller.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // Same guard as in createTable. Each of the seven Class-taking methods starts with it, but
        // copyOrUpdate and createDetachedCopy take an object instead and skip it.
        checkClass(clazz);

        if (clazz.equals(TwitterShare.class)) {
            // Each branch returns the proxy's ColumnInfo without changing or caching it here. A
            // second call for the same class runs the proxy's validation again.
            return TwitterShareRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedColorBlack.class)) {
            return FixedColorBlackRealmProxy.validateTable(transaction);
        } else if (clazz.equals(VoucherRealm.class)) {
            return VoucherRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PaymentSettings.class)) {
            return PaymentSettingsRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RQLocation.class)) {
            return RQLocationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmOption.class)) {
            return RealmOptionRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Language.class)) {
            return LanguageRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedBackground.class)) {
            return FixedBackgroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ElementBackground.class)) {
            return ElementBackgroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedColorGreen.class)) {
            return FixedColorGreenRealmProxy.validateTable(transaction);
        } else if (clazz.equals(EmailShare.class)) {
            return EmailShareRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserField.class)) {
            return UserFieldRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Background.class)) {
            return BackgroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FacebookShare.class)) {
            return FacebookShareRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Device.class)) {
            return DeviceRealmProxy.validateTable(transaction);
        } else if (clazz.equals(HeaderBackground.class)) {
            return HeaderBackgroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Features.class)) {
            return FeaturesRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Resources.class)) {
            return ResourcesRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DealRealm.class)) {
            return DealRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedForegroundTitle.class)) {
            return FixedForegroundTitleRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedLinkForeground.class)) {
            return FixedLinkForegroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Instance.class)) {
            return InstanceRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Share.class)) {
            // Share is the 24th test. Because matching is exact, Share and the more specific share
            // types each validate their own table.
            return ShareRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DrawerHighlightBackground.class)) {
            return DrawerHighlightBackgroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ButtonForegroundActive.class)) {
            return ButtonForegroundActiveRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Model.class)) {
            return ModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmInt.class)) {
            return RealmIntRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ModuleLinks.class)) {
            return ModuleLinksRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedEntryFieldBackground.class)) {
            return FixedEntryFieldBackgroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ButtonForegroundInactive.class)) {
            return ButtonForegroundInactiveRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedEntryFieldForeground.class)) {
            return FixedEntryFieldForegroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ButtonBackgroundActive.class)) {
            return ButtonBackgroundActiveRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ElementTitle.class)) {
            return ElementTitleRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedColorGrey.class)) {
            return FixedColorGreyRealmProxy.validateTable(transaction);
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ServerLog.class)) {
            return ServerLogRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ModelContact.class)) {
            return ModelContactRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmVariation.class)) {
            return RealmVariationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(LogoBackground.class)) {
            return LogoBackgroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(BackgroundOverlay.class)) {
            return BackgroundOverlayRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DeliveryFee.class)) {
            return DeliveryFeeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Shop.class)) {
            return ShopRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ElementBody.class)) {
            return ElementBodyRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedColorWhite.class)) {
            return FixedColorWhiteRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SaveDeviceModel.class)) {
            return SaveDeviceModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DrawerHighlightForeground.class)) {
            return DrawerHighlightForegroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Keyword.class)) {
            return KeywordRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Delivery.class)) {
            return DeliveryRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmDeliveryData.class)) {
            return RealmDeliveryDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ContactRootModel.class)) {
            return ContactRootModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SmsShare.class)) {
            return SmsShareRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Notification.class)) {
            return NotificationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Payment.class)) {
            return PaymentRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ModelContactInfo.class)) {
            return ModelContactInfoRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DrawerForeground.class)) {
            return DrawerForegroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Startup.class)) {
            return StartupRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MethodFees.class)) {
            return MethodFeesRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RQImageRealm.class)) {
            return RQImageRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(HeaderForeground.class)) {
            return HeaderForegroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ModelContactModule.class)) {
            return ModelContactModuleRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Icon.class)) {
            return IconRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DrawerBackground.class)) {
            return DrawerBackgroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FixedColorRed.class)) {
            return FixedColorRedRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Colorscheme.class)) {
            return ColorschemeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(InstagramShare.class)) {
            return InstagramShareRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ButtonBackgroundInactive.class)) {
            return ButtonBackgroundInactiveRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmItemElement.class)) {
            return RealmItemElementRealmProxy.validateTable(transaction);
        } else if (clazz.equals(Authentication.class)) {
            return AuthenticationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmDouble.class)) {
            return RealmDoubleRealmProxy.validateTable(transaction);
        } else if (clazz.equals(HeaderTabForeground.class)) {
            return HeaderTabForegroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DemoModel.class)) {
            return DemoModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(HeaderTabBackground.class)) {
            return HeaderTabBackgroundRealmProxy.validateTable(transaction);
        } else if (clazz.equals(com.tormelio.kurzbyjaco.api.module.Module.class)) {
            return ModuleRealmProxy.validateTable(transaction);
        } else {
            // An unmatched class ends here in the same way as in every other chain, so schema
            // setup for an unlisted type fails at once instead of yielding an empty ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the persisted field names that the model's proxy declares. The list comes straight
     * from the proxy's static method; whether it is shared or fresh is up to the proxy, so callers
     * should not change it.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmObject> clazz) {
        // Guards the chain in the same way as the schema methods, so a name lookup for an unlisted
        // class fails the same way a table creation would.
        checkClass(clazz);

        if (clazz.equals(TwitterShare.class)) {
            // The no-argument proxy call means the result depends only on the class. No
            // transaction or open storage is needed to read field names.
            return TwitterShareRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedColorBlack.class)) {
            return FixedColorBlackRealmProxy.getFieldNames();
        } else if (clazz.equals(VoucherRealm.class)) {
            return VoucherRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(PaymentSettings.class)) {
            return PaymentSettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(RQLocation.class)) {
            return RQLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmOption.class)) {
            return RealmOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(Language.class)) {
            return LanguageRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedBackground.class)) {
            return FixedBackgroundRealmProxy.getFieldNames();
        } else if (clazz.equals(ElementBackground.class)) {
            return ElementBackgroundRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedColorGreen.class)) {
            return FixedColorGreenRealmProxy.getFieldNames();
        } else if (clazz.equals(EmailShare.class)) {
            return EmailShareRealmProxy.getFieldNames();
        } else if (clazz.equals(UserField.class)) {
            return UserFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(Background.class)) {
            return BackgroundRealmProxy.getFieldNames();
        } else if (clazz.equals(FacebookShare.class)) {
            return FacebookShareRealmProxy.getFieldNames();
        } else if (clazz.equals(Device.class)) {
            return DeviceRealmProxy.getFieldNames();
        } else if (clazz.equals(HeaderBackground.class)) {
            return HeaderBackgroundRealmProxy.getFieldNames();
        } else if (clazz.equals(Features.class)) {
            return FeaturesRealmProxy.getFieldNames();
        } else if (clazz.equals(Resources.class)) {
            return ResourcesRealmProxy.getFieldNames();
        } else if (clazz.equals(DealRealm.class)) {
            return DealRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedForegroundTitle.class)) {
            return FixedForegroundTitleRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedLinkForeground.class)) {
            return FixedLinkForegroundRealmProxy.getFieldNames();
        } else if (clazz.equals(Instance.class)) {
            return InstanceRealmProxy.getFieldNames();
        } else if (clazz.equals(Share.class)) {
            return ShareRealmProxy.getFieldNames();
        } else if (clazz.equals(DrawerHighlightBackground.class)) {
            return DrawerHighlightBackgroundRealmProxy.getFieldNames();
        } else if (clazz.equals(ButtonForegroundActive.class)) {
            return ButtonForegroundActiveRealmProxy.getFieldNames();
        } else if (clazz.equals(Model.class)) {
            return ModelRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmInt.class)) {
            return RealmIntRealmProxy.getFieldNames();
        } else if (clazz.equals(ModuleLinks.class)) {
            return ModuleLinksRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedEntryFieldBackground.class)) {
            return FixedEntryFieldBackgroundRealmProxy.getFieldNames();
        } else if (clazz.equals(ButtonForegroundInactive.class)) {
            return ButtonForegroundInactiveRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedEntryFieldForeground.class)) {
            return FixedEntryFieldForegroundRealmProxy.getFieldNames();
        } else if (clazz.equals(ButtonBackgroundActive.class)) {
            return ButtonBackgroundActiveRealmProxy.getFieldNames();
        } else if (clazz.equals(ElementTitle.class)) {
            return ElementTitleRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedColorGrey.class)) {
            return FixedColorGreyRealmProxy.getFieldNames();
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.getFieldNames();
        } else if (clazz.equals(ServerLog.class)) {
            return ServerLogRealmProxy.getFieldNames();
        } else if (clazz.equals(ModelContact.class)) {
            return ModelContactRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmVariation.class)) {
            return RealmVariationRealmProxy.getFieldNames();
        } else if (clazz.equals(LogoBackground.class)) {
            return LogoBackgroundRealmProxy.getFieldNames();
        } else if (clazz.equals(BackgroundOverlay.class)) {
            return BackgroundOverlayRealmProxy.getFieldNames();
        } else if (clazz.equals(DeliveryFee.class)) {
            return DeliveryFeeRealmProxy.getFieldNames();
        } else if (clazz.equals(Shop.class)) {
            return ShopRealmProxy.getFieldNames();
        } else if (clazz.equals(ElementBody.class)) {
            return ElementBodyRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedColorWhite.class)) {
            return FixedColorWhiteRealmProxy.getFieldNames();
        } else if (clazz.equals(SaveDeviceModel.class)) {
            return SaveDeviceModelRealmProxy.getFieldNames();
        } else if (clazz.equals(DrawerHighlightForeground.class)) {
            return DrawerHighlightForegroundRealmProxy.getFieldNames();
        } else if (clazz.equals(Keyword.class)) {
            return KeywordRealmProxy.getFieldNames();
        } else if (clazz.equals(Delivery.class)) {
            return DeliveryRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmDeliveryData.class)) {
            return RealmDeliveryDataRealmProxy.getFieldNames();
        } else if (clazz.equals(ContactRootModel.class)) {
            return ContactRootModelRealmProxy.getFieldNames();
        } else if (clazz.equals(SmsShare.class)) {
            return SmsShareRealmProxy.getFieldNames();
        } else if (clazz.equals(Notification.class)) {
            return NotificationRealmProxy.getFieldNames();
        } else if (clazz.equals(Payment.class)) {
            return PaymentRealmProxy.getFieldNames();
        } else if (clazz.equals(ModelContactInfo.class)) {
            return ModelContactInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(DrawerForeground.class)) {
            return DrawerForegroundRealmProxy.getFieldNames();
        } else if (clazz.equals(Startup.class)) {
            return StartupRealmProxy.getFieldNames();
        } else if (clazz.equals(MethodFees.class)) {
            return MethodFeesRealmProxy.getFieldNames();
        } else if (clazz.equals(RQImageRealm.class)) {
            return RQImageRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(HeaderForeground.class)) {
            return HeaderForegroundRealmProxy.getFieldNames();
        } else if (clazz.equals(ModelContactModule.class)) {
            return ModelContactModuleRealmProxy.getFieldNames();
        } else if (clazz.equals(Icon.class)) {
            return IconRealmProxy.getFieldNames();
        } else if (clazz.equals(DrawerBackground.class)) {
            return DrawerBackgroundRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedColorRed.class)) {
            return FixedColorRedRealmProxy.getFieldNames();
        } else if (clazz.equals(Colorscheme.class)) {
            return ColorschemeRealmProxy.getFieldNames();
        } else if (clazz.equals(InstagramShare.class)) {
            return InstagramShareRealmProxy.getFieldNames();
        } else if (clazz.equals(ButtonBackgroundInactive.class)) {
            return ButtonBackgroundInactiveRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmItemElement.class)) {
            return RealmItemElementRealmProxy.getFieldNames();
        } else if (clazz.equals(Authentication.class)) {
            return AuthenticationRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmDouble.class)) {
            return RealmDoubleRealmProxy.getFieldNames();
        } else if (clazz.equals(HeaderTabForeground.class)) {
            return HeaderTabForegroundRealmProxy.getFieldNames();
        } else if (clazz.equals(DemoModel.class)) {
            return DemoModelRealmProxy.getFieldNames();
        } else if (clazz.equals(HeaderTabBackground.class)) {
            return HeaderTabBackgroundRealmProxy.getFieldNames();
        } else if (clazz.equals(com.tormelio.kurzbyjaco.api.module.Module.class)) {
            // The qualified Module branch again. If this one were left out while the others
            // stayed, only field-name lookups for Module would throw.
            return ModuleRealmProxy.getFieldNames();
        } else {
            // The fallback keeps this method from returning null, so a caller can use the list
            // without a null check.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the table name its proxy uses. Like getFieldNames, it needs no
     * transaction, so it can be called before any table exists.
     */
    @Override
    public String getTableName(Class<? extends RealmObject> clazz) {
        checkClass(clazz);

        if (clazz.equals(TwitterShare.class)) {
            // The name comes entirely from the proxy; this class builds no names itself. Renaming
            // a model class therefore changes which proxy and table are involved only through the
            // proxy's own code.
            return TwitterShareRealmProxy.getTableName();
        } else if (clazz.equals(FixedColorBlack.class)) {
            return FixedColorBlackRealmProxy.getTableName();
        } else if (clazz.equals(VoucherRealm.class)) {
            return VoucherRealmRealmProxy.getTableName();
        } else if (clazz.equals(PaymentSettings.class)) {
            return PaymentSettingsRealmProxy.getTableName();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getTableName();
        } else if (clazz.equals(RQLocation.class)) {
            return RQLocationRealmProxy.getTableName();
        } else if (clazz.equals(RealmOption.class)) {
            return RealmOptionRealmProxy.getTableName();
        } else if (clazz.equals(Language.class)) {
            return LanguageRealmProxy.getTableName();
        } else if (clazz.equals(FixedBackground.class)) {
            return FixedBackgroundRealmProxy.getTableName();
        } else if (clazz.equals(ElementBackground.class)) {
            return ElementBackgroundRealmProxy.getTableName();
        } else if (clazz.equals(FixedColorGreen.class)) {
            return FixedColorGreenRealmProxy.getTableName();
        } else if (clazz.equals(EmailShare.class)) {
            return EmailShareRealmProxy.getTableName();
        } else if (clazz.equals(UserField.class)) {
            return UserFieldRealmProxy.getTableName();
        } else if (clazz.equals(Background.class)) {
            return BackgroundRealmProxy.getTableName();
        } else if (clazz.equals(FacebookShare.class)) {
            return FacebookShareRealmProxy.getTableName();
        } else if (clazz.equals(Device.class)) {
            return DeviceRealmProxy.getTableName();
        } else if (clazz.equals(HeaderBackground.class)) {
            return HeaderBackgroundRealmProxy.getTableName();
        } else if (clazz.equals(Features.class)) {
            return FeaturesRealmProxy.getTableName();
        } else if (clazz.equals(Resources.class)) {
            return ResourcesRealmProxy.getTableName();
        } else if (clazz.equals(DealRealm.class)) {
            return DealRealmRealmProxy.getTableName();
        } else if (clazz.equals(FixedForegroundTitle.class)) {
            return FixedForegroundTitleRealmProxy.getTableName();
        } else if (clazz.equals(FixedLinkForeground.class)) {
            return FixedLinkForegroundRealmProxy.getTableName();
        } else if (clazz.equals(Instance.class)) {
            return InstanceRealmProxy.getTableName();
        } else if (clazz.equals(Share.class)) {
            return ShareRealmProxy.getTableName();
        } else if (clazz.equals(DrawerHighlightBackground.class)) {
            return DrawerHighlightBackgroundRealmProxy.getTableName();
        } else if (clazz.equals(ButtonForegroundActive.class)) {
            return ButtonForegroundActiveRealmProxy.getTableName();
        } else if (clazz.equals(Model.class)) {
            return ModelRealmProxy.getTableName();
        } else if (clazz.equals(RealmInt.class)) {
            return RealmIntRealmProxy.getTableName();
        } else if (clazz.equals(ModuleLinks.class)) {
            return ModuleLinksRealmProxy.getTableName();
        } else if (clazz.equals(FixedEntryFieldBackground.class)) {
            return FixedEntryFieldBackgroundRealmProxy.getTableName();
        } else if (clazz.equals(ButtonForegroundInactive.class)) {
            return ButtonForegroundInactiveRealmProxy.getTableName();
        } else if (clazz.equals(FixedEntryFieldForeground.class)) {
            return FixedEntryFieldForegroundRealmProxy.getTableName();
        } else if (clazz.equals(ButtonBackgroundActive.class)) {
            return ButtonBackgroundActiveRealmProxy.getTableName();
        } else if (clazz.equals(ElementTitle.class)) {
            return ElementTitleRealmProxy.getTableName();
        } else if (clazz.equals(FixedColorGrey.class)) {
            return FixedColorGreyRealmProxy.getTableName();
        } else if (clazz.equals(User.class)) {
            return UserRealmProxy.getTableName();
        } else if (clazz.equals(ServerLog.class)) {
            return ServerLogRealmProxy.getTableName();
        } else if (clazz.equals(ModelContact.class)) {
            return ModelContactRealmProxy.getTableName();
        } else if (clazz.equals(RealmVariation.class)) {
            return RealmVariationRealmProxy.getTableName();
        } else if (clazz.equals(LogoBackground.class)) {
            return LogoBackgroundRealmProxy.getTableName();
        } else if (clazz.equals(BackgroundOverlay.class)) {
            return BackgroundOverlayRealmProxy.getTableName();
        } else if (clazz.equals(DeliveryFee.class)) {
            return DeliveryFeeRealmProxy.getTableName();
        } else if (clazz.equals(Shop.class)) {
            return ShopRealmProxy.getTableName();
        } else if (clazz.equals(ElementBody.class)) {
            return ElementBodyRealmProxy.getTableName();
        } else if (clazz.equals(FixedColorWhite.class)) {
            return FixedColorWhiteRealmProxy.getTableName();
        } else if (clazz.equals(SaveDeviceModel.class)) {
            return SaveDeviceModelRealmProxy.getTableName();
        } else if (clazz.equals(DrawerHighlightForeground.class)) {
            return DrawerHighlightForegroundRealmProxy.getTableName();
        } else if (clazz.equals(Keyword.class)) {
            return KeywordRealmProxy.getTableName();
        } else if (clazz.equals(Delivery.class)) {
            return DeliveryRealmProxy.getTableName();
        } else if (clazz.equals(RealmDeliveryData.class)) {
            return RealmDeliveryDataRealmProxy.getTableName();
        } else if (clazz.equals(ContactRootModel.class)) {
            return ContactRootModelRealmProxy.getTableName();
        } else if (clazz.equals(SmsShare.class)) {
            return SmsShareRealmProxy.getTableName();
        } else if (clazz.equals(Notification.class)) {
            return NotificationRealmProxy.getTableName();
        } else if (clazz.equals(Payment.class)) {
            return PaymentRealmProxy.getTableName();
        } else if (clazz.equals(ModelContactInfo.class)) {
            return ModelContactInfoRealmProxy.getTableName();
        } else if (clazz.equals(DrawerForeground.class)) {
            return DrawerForegroundRealmProxy.getTableName();
        } else if (clazz.equals(Startup.class)) {
            return StartupRealmProxy.getTableName();
        } else if (clazz.equals(MethodFees.class)) {
            return MethodFeesRealmProxy.getTableName();
        } else if (clazz.equals(RQImageRealm.class)) {
            return RQImageRealmRealmProxy.getTableName();
        } else if (clazz.equals(HeaderForeground.class)) {
            return HeaderForegroundRealmProxy.getTableName();
        } else if (clazz.equals(ModelContactModule.class)) {
            return ModelContactModuleRealmProxy.getTableName();
        } else if (clazz.equals(Icon.class)) {
            return IconRealmProxy.getTableName();
        } else if (clazz.equals(DrawerBackground.class)) {
            return DrawerBackgroundRealmProxy.getTableName();
        } else if (clazz.equals(FixedColorRed.class)) {
            return FixedColorRedRealmProxy.getTableName();
        } else if (clazz.equals(Colorscheme.class)) {
            return ColorschemeRealmProxy.getTableName();
        } else if (clazz.equals(InstagramShare.class)) {
            return InstagramShareRealmProxy.getTableName();
        } else if (clazz.equals(ButtonBackgroundInactive.class)) {
            return ButtonBackgroundInactiveRealmProxy.getTableName();
        } else if (clazz.equals(RealmItemElement.class)) {
            return RealmItemElementRealmProxy.getTableName();
        } else if (clazz.equals(Authentication.class)) {
            return AuthenticationRealmProxy.getTableName();
        } else if (clazz.equals(RealmDouble.class)) {
            return RealmDoubleRealmProxy.getTableName();
        } else if (clazz.equals(HeaderTabForeground.class)) {
            return HeaderTabForegroundRealmProxy.getTableName();
        } else if (clazz.equals(DemoModel.class)) {
            return DemoModelRealmProxy.getTableName();
        } else if (clazz.equals(HeaderTabBackground.class)) {
            return HeaderTabBackgroundRealmProxy.getTableName();
        } else if (clazz.equals(com.tormelio.kurzbyjaco.api.module.Module.class)) {
            // Module again comes last, after 73 failed comparisons.
            return ModuleRealmProxy.getTableName();
        } else {
            // Same fallback as the other chains. An unknown class never gets a name, not even an
            // empty string.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an empty proxy object for a model class, bound to the column layout in columnInfo,
     * normally the value validateTable returned for that same class. The new object is cast to
     * clazz so the caller gets its own model type.
     */
    @Override
    public <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        // This guard matters here because an unlisted class would otherwise make it through to the
        // fallback only after 74 comparisons, with no proxy to build.
        checkClass(clazz);

        if (clazz.equals(TwitterShare.class)) {
            // clazz.cast succeeds because each proxy is a subclass of its model class. Pairing a
            // model with the wrong proxy in a branch would throw ClassCastException at this cast
            // instead of returning an object of the wrong type.
            return clazz.cast(new TwitterShareRealmProxy(columnInfo));
        } else if (clazz.equals(FixedColorBlack.class)) {
            return clazz.cast(new FixedColorBlackRealmProxy(columnInfo));
        } else if (clazz.equals(VoucherRealm.class)) {
            return clazz.cast(new VoucherRealmRealmProxy(columnInfo));
        } else if (clazz.equals(PaymentSettings.class)) {
            return clazz.cast(new PaymentSettingsRealmProxy(columnInfo));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(new RealmStringRealmProxy(columnInfo));
        } else if (clazz.equals(RQLocation.class)) {
            return clazz.cast(new RQLocationRealmProxy(columnInfo));
        } else if (clazz.equals(RealmOption.class)) {
            return clazz.cast(new RealmOptionRealmProxy(columnInfo));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(new LanguageRealmProxy(columnInfo));
        } else if (clazz.equals(FixedBackground.class)) {
            return clazz.cast(new FixedBackgroundRealmProxy(columnInfo));
        } else if (clazz.equals(ElementBackground.class)) {
            return clazz.cast(new ElementBackgroundRealmProxy(columnInfo));
        } else if (clazz.equals(FixedColorGreen.class)) {
            return clazz.cast(new FixedColorGreenRealmProxy(columnInfo));
        } else if (clazz.equals(EmailShare.class)) {
            return clazz.cast(new EmailShareRealmProxy(columnInfo));
        } else if (clazz.equals(UserField.class)) {
            return clazz.cast(new UserFieldRealmProxy(columnInfo));
        } else if (clazz.equals(Background.class)) {
            return clazz.cast(new BackgroundRealmProxy(columnInfo));
        } else if (clazz.equals(FacebookShare.class)) {
            return clazz.cast(new FacebookShareRealmProxy(columnInfo));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(new DeviceRealmProxy(columnInfo));
        } else if (clazz.equals(HeaderBackground.class)) {
            return clazz.cast(new HeaderBackgroundRealmProxy(columnInfo));
        } else if (clazz.equals(Features.class)) {
            return clazz.cast(new FeaturesRealmProxy(columnInfo));
        } else if (clazz.equals(Resources.class)) {
            return clazz.cast(new ResourcesRealmProxy(columnInfo));
        } else if (clazz.equals(DealRealm.class)) {
            return clazz.cast(new DealRealmRealmProxy(columnInfo));
        } else if (clazz.equals(FixedForegroundTitle.class)) {
            return clazz.cast(new FixedForegroundTitleRealmProxy(columnInfo));
        } else if (clazz.equals(FixedLinkForeground.class)) {
            return clazz.cast(new FixedLinkForegroundRealmProxy(columnInfo));
        } else if (clazz.equals(Instance.class)) {
            return clazz.cast(new InstanceRealmProxy(columnInfo));
        } else if (clazz.equals(Share.class)) {
            return clazz.cast(new ShareRealmProxy(columnInfo));
        } else if (clazz.equals(DrawerHighlightBackground.class)) {
            return clazz.cast(new DrawerHighlightBackgroundRealmProxy(columnInfo));
        } else if (clazz.equals(ButtonForegroundActive.class)) {
            return clazz.cast(new ButtonForegroundActiveRealmProxy(columnInfo));
        } else if (clazz.equals(Model.class)) {
            // A Model proxy is built only when clazz is exactly Model. Passing
            // ModelRealmProxy.class itself would not match this branch, since the test is equals
            // on the model class.
            return clazz.cast(new ModelRealmProxy(columnInfo));
        } else if (clazz.equals(RealmInt.class)) {
            return clazz.cast(new RealmIntRealmProxy(columnInfo));
        } else if (clazz.equals(ModuleLinks.class)) {
            return clazz.cast(new ModuleLinksRealmProxy(columnInfo));
        } else if (clazz.equals(FixedEntryFieldBackground.class)) {
            return clazz.cast(new FixedEntryFieldBackgroundRealmProxy(columnInfo));
        } else if (clazz.equals(ButtonForegroundInactive.class)) {
            return clazz.cast(new ButtonForegroundInactiveRealmProxy(columnInfo));
        } else if (clazz.equals(FixedEntryFieldForeground.class)) {
            return clazz.cast(new FixedEntryFieldForegroundRealmProxy(columnInfo));
        } else if (clazz.equals(ButtonBackgroundActive.class)) {
            return clazz.cast(new ButtonBackgroundActiveRealmProxy(columnInfo));
        } else if (clazz.equals(ElementTitle.class)) {
            return clazz.cast(new ElementTitleRealmProxy(columnInfo));
        } else if (clazz.equals(FixedColorGrey.class)) {
            return clazz.cast(new FixedColorGreyRealmProxy(columnInfo));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(new UserRealmProxy(columnInfo));
        } else if (clazz.equals(ServerLog.class)) {
            return clazz.cast(new ServerLogRealmProxy(columnInfo));
        } else if (clazz.equals(ModelContact.class)) {
            return clazz.cast(new ModelContactRealmProxy(columnInfo));
        } else if (clazz.equals(RealmVariation.class)) {
            return clazz.cast(new RealmVariationRealmProxy(columnInfo));
        } else if (clazz.equals(LogoBackground.class)) {
            return clazz.cast(new LogoBackgroundRealmProxy(columnInfo));
        } else if (clazz.equals(BackgroundOverlay.class)) {
            return clazz.cast(new BackgroundOverlayRealmProxy(columnInfo));
        } else if (clazz.equals(DeliveryFee.class)) {
            return clazz.cast(new DeliveryFeeRealmProxy(columnInfo));
        } else if (clazz.equals(Shop.class)) {
            return clazz.cast(new ShopRealmProxy(columnInfo));
        } else if (clazz.equals(ElementBody.class)) {
            return clazz.cast(new ElementBodyRealmProxy(columnInfo));
        } else if (clazz.equals(FixedColorWhite.class)) {
            return clazz.cast(new FixedColorWhiteRealmProxy(columnInfo));
        } else if (clazz.equals(SaveDeviceModel.class)) {
            return clazz.cast(new SaveDeviceModelRealmProxy(columnInfo));
        } else if (clazz.equals(DrawerHighlightForeground.class)) {
            return clazz.cast(new DrawerHighlightForegroundRealmProxy(columnInfo));
        } else if (clazz.equals(Keyword.class)) {
            return clazz.cast(new KeywordRealmProxy(columnInfo));
        } else if (clazz.equals(Delivery.class)) {
            return clazz.cast(new DeliveryRealmProxy(columnInfo));
        } else if (clazz.equals(RealmDeliveryData.class)) {
            return clazz.cast(new RealmDeliveryDataRealmProxy(columnInfo));
        } else if (clazz.equals(ContactRootModel.class)) {
            return clazz.cast(new ContactRootModelRealmProxy(columnInfo));
        } else if (clazz.equals(SmsShare.class)) {
            return clazz.cast(new SmsShareRealmProxy(columnInfo));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(new NotificationRealmProxy(columnInfo));
        } else if (clazz.equals(Payment.class)) {
            return clazz.cast(new PaymentRealmProxy(columnInfo));
        } else if (clazz.equals(ModelContactInfo.class)) {
            return clazz.cast(new ModelContactInfoRealmProxy(columnInfo));
        } else if (clazz.equals(DrawerForeground.class)) {
            return clazz.cast(new DrawerForegroundRealmProxy(columnInfo));
        } else if (clazz.equals(Startup.class)) {
            return clazz.cast(new StartupRealmProxy(columnInfo));
        } else if (clazz.equals(MethodFees.class)) {
            return clazz.cast(new MethodFeesRealmProxy(columnInfo));
        } else if (clazz.equals(RQImageRealm.class)) {
            return clazz.cast(new RQImageRealmRealmProxy(columnInfo));
        } else if (clazz.equals(HeaderForeground.class)) {
            return clazz.cast(new HeaderForegroundRealmProxy(columnInfo));
        } else if (clazz.equals(ModelContactModule.class)) {
            return clazz.cast(new ModelContactModuleRealmProxy(columnInfo));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(new IconRealmProxy(columnInfo));
        } else if (clazz.equals(DrawerBackground.class)) {
            return clazz.cast(new DrawerBackgroundRealmProxy(columnInfo));
        } else if (clazz.equals(FixedColorRed.class)) {
            return clazz.cast(new FixedColorRedRealmProxy(columnInfo));
        } else if (clazz.equals(Colorscheme.class)) {
            return clazz.cast(new ColorschemeRealmProxy(columnInfo));
        } else if (clazz.equals(InstagramShare.class)) {
            return clazz.cast(new InstagramShareRealmProxy(columnInfo));
        } else if (clazz.equals(ButtonBackgroundInactive.class)) {
            return clazz.cast(new ButtonBackgroundInactiveRealmProxy(columnInfo));
        } else if (clazz.equals(RealmItemElement.class)) {
            return clazz.cast(new RealmItemElementRealmProxy(columnInfo));
        } else if (clazz.equals(Authentication.class)) {
            return clazz.cast(new AuthenticationRealmProxy(columnInfo));
        } else if (clazz.equals(RealmDouble.class)) {
            return clazz.cast(new RealmDoubleRealmProxy(columnInfo));
        } else if (clazz.equals(HeaderTabForeground.class)) {
            return clazz.cast(new HeaderTabForegroundRealmProxy(columnInfo));
        } else if (clazz.equals(DemoModel.class)) {
            return clazz.cast(new DemoModelRealmProxy(columnInfo));
        } else if (clazz.equals(HeaderTabBackground.class)) {
            return clazz.cast(new HeaderTabBackgroundRealmProxy(columnInfo));
        } else if (clazz.equals(com.tormelio.kurzbyjaco.api.module.Module.class)) {
            // The qualified Module proxy, the 74th constructor branch.
            return clazz.cast(new ModuleRealmProxy(columnInfo));
        } else {
            // No object is created for an unmatched class; the exception is thrown before any
            // constructor runs.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared read-only set itself on every call, not a copy. Its size, 74, is the
     * number of model types this mediator serves.
     */
    @Override
    public Set<Class<? extends RealmObject>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an unmanaged object into the realm, or updates the stored one when update is true,
     * through the proxy's copyOrUpdate. cache is passed as the same map instance, so anything the
     * proxy records there stays visible to the caller after the call returns. There is no
     * checkClass call; the class is read from the object itself.
     */
    @Override
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Managed objects are proxy subclasses, so the model class is their superclass.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // With clazz taken from the object, a managed TwitterShareRealmProxy resolves to
        // TwitterShare and an unmanaged TwitterShare resolves to itself; both reach this branch. A
        // null obj fails before this point with NullPointerException from getClass, because
        // instanceof is false for null.
        if (clazz.equals(TwitterShare.class)) {
            // The explicit cast to the model type is needed because the proxy method takes the
            // concrete model, not the generic E. The outer clazz.cast turns the proxy's return
            // value back into E for the caller.
            return clazz.cast(TwitterShareRealmProxy.copyOrUpdate(realm, (TwitterShare) obj, update, cache));
        } else if (clazz.equals(FixedColorBlack.class)) {
            return clazz.cast(FixedColorBlackRealmProxy.copyOrUpdate(realm, (FixedColorBlack) obj, update, cache));
        } else if (clazz.equals(VoucherRealm.class)) {
            return clazz.cast(VoucherRealmRealmProxy.copyOrUpdate(realm, (VoucherRealm) obj, update, cache));
        } else if (clazz.equals(PaymentSettings.class)) {
            return clazz.cast(PaymentSettingsRealmProxy.copyOrUpdate(realm, (PaymentSettings) obj, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        } else if (clazz.equals(RQLocation.class)) {
            return clazz.cast(RQLocationRealmProxy.copyOrUpdate(realm, (RQLocation) obj, update, cache));
        } else if (clazz.equals(RealmOption.class)) {
            return clazz.cast(RealmOptionRealmProxy.copyOrUpdate(realm, (RealmOption) obj, update, cache));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(LanguageRealmProxy.copyOrUpdate(realm, (Language) obj, update, cache));
        } else if (clazz.equals(FixedBackground.class)) {
            return clazz.cast(FixedBackgroundRealmProxy.copyOrUpdate(realm, (FixedBackground) obj, update, cache));
        } else if (clazz.equals(ElementBackground.class)) {
            return clazz.cast(ElementBackgroundRealmProxy.copyOrUpdate(realm, (ElementBackground) obj, update, cache));
        } else if (clazz.equals(FixedColorGreen.class)) {
            return clazz.cast(FixedColorGreenRealmProxy.copyOrUpdate(realm, (FixedColorGreen) obj, update, cache));
        } else if (clazz.equals(EmailShare.class)) {
            return clazz.cast(EmailShareRealmProxy.copyOrUpdate(realm, (EmailShare) obj, update, cache));
        } else if (clazz.equals(UserField.class)) {
            return clazz.cast(UserFieldRealmProxy.copyOrUpdate(realm, (UserField) obj, update, cache));
        } else if (clazz.equals(Background.class)) {
            return clazz.cast(BackgroundRealmProxy.copyOrUpdate(realm, (Background) obj, update, cache));
        } else if (clazz.equals(FacebookShare.class)) {
            return clazz.cast(FacebookShareRealmProxy.copyOrUpdate(realm, (FacebookShare) obj, update, cache));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(DeviceRealmProxy.copyOrUpdate(realm, (Device) obj, update, cache));
        } else if (clazz.equals(HeaderBackground.class)) {
            return clazz.cast(HeaderBackgroundRealmProxy.copyOrUpdate(realm, (HeaderBackground) obj, update, cache));
        } else if (clazz.equals(Features.class)) {
            return clazz.cast(FeaturesRealmProxy.copyOrUpdate(realm, (Features) obj, update, cache));
        } else if (clazz.equals(Resources.class)) {
            return clazz.cast(ResourcesRealmProxy.copyOrUpdate(realm, (Resources) obj, update, cache));
        } else if (clazz.equals(DealRealm.class)) {
            return clazz.cast(DealRealmRealmProxy.copyOrUpdate(realm, (DealRealm) obj, update, cache));
        } else if (clazz.equals(FixedForegroundTitle.class)) {
            return clazz.cast(FixedForegroundTitleRealmProxy.copyOrUpdate(realm, (FixedForegroundTitle) obj, update, cache));
        } else if (clazz.equals(FixedLinkForeground.class)) {
            return clazz.cast(FixedLinkForegroundRealmProxy.copyOrUpdate(realm, (FixedLinkForeground) obj, update, cache));
        } else if (clazz.equals(Instance.class)) {
            return clazz.cast(InstanceRealmProxy.copyOrUpdate(realm, (Instance) obj, update, cache));
        } else if (clazz.equals(Share.class)) {
            return clazz.cast(ShareRealmProxy.copyOrUpdate(realm, (Share) obj, update, cache));
        } else if (clazz.equals(DrawerHighlightBackground.class)) {
            return clazz.cast(DrawerHighlightBackgroundRealmProxy.copyOrUpdate(realm, (DrawerHighlightBackground) obj, update, cache));
        } else if (clazz.equals(ButtonForegroundActive.class)) {
            return clazz.cast(ButtonForegroundActiveRealmProxy.copyOrUpdate(realm, (ButtonForegroundActive) obj, update, cache));
        } else if (clazz.equals(Model.class)) {
            return clazz.cast(ModelRealmProxy.copyOrUpdate(realm, (Model) obj, update, cache));
        } else if (clazz.equals(RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.copyOrUpdate(realm, (RealmInt) obj, update, cache));
        } else if (clazz.equals(ModuleLinks.class)) {
            return clazz.cast(ModuleLinksRealmProxy.copyOrUpdate(realm, (ModuleLinks) obj, update, cache));
        } else if (clazz.equals(FixedEntryFieldBackground.class)) {
            return clazz.cast(FixedEntryFieldBackgroundRealmProxy.copyOrUpdate(realm, (FixedEntryFieldBackground) obj, update, cache));
        } else if (clazz.equals(ButtonForegroundInactive.class)) {
            return clazz.cast(ButtonForegroundInactiveRealmProxy.copyOrUpdate(realm, (ButtonForegroundInactive) obj, update, cache));
        } else if (clazz.equals(FixedEntryFieldForeground.class)) {
            return clazz.cast(FixedEntryFieldForegroundRealmProxy.copyOrUpdate(realm, (FixedEntryFieldForeground) obj, update, cache));
        } else if (clazz.equals(ButtonBackgroundActive.class)) {
            return clazz.cast(ButtonBackgroundActiveRealmProxy.copyOrUpdate(realm, (ButtonBackgroundActive) obj, update, cache));
        } else if (clazz.equals(ElementTitle.class)) {
            return clazz.cast(ElementTitleRealmProxy.copyOrUpdate(realm, (ElementTitle) obj, update, cache));
        } else if (clazz.equals(FixedColorGrey.class)) {
            return clazz.cast(FixedColorGreyRealmProxy.copyOrUpdate(realm, (FixedColorGrey) obj, update, cache));
        } else if (clazz.equals(User.class)) {
            // The update flag goes to UserRealmProxy unchanged. Whether an existing row is matched
            // and overwritten is decided there, not in this class.
            return clazz.cast(UserRealmProxy.copyOrUpdate(realm, (User) obj, update, cache));
        } else if (clazz.equals(ServerLog.class)) {
            return clazz.cast(ServerLogRealmProxy.copyOrUpdate(realm, (ServerLog) obj, update, cache));
        } else if (clazz.equals(ModelContact.class)) {
            return clazz.cast(ModelContactRealmProxy.copyOrUpdate(realm, (ModelContact) obj, update, cache));
        } else if (clazz.equals(RealmVariation.class)) {
            return clazz.cast(RealmVariationRealmProxy.copyOrUpdate(realm, (RealmVariation) obj, update, cache));
        } else if (clazz.equals(LogoBackground.class)) {
            return clazz.cast(LogoBackgroundRealmProxy.copyOrUpdate(realm, (LogoBackground) obj, update, cache));
        } else if (clazz.equals(BackgroundOverlay.class)) {
            return clazz.cast(BackgroundOverlayRealmProxy.copyOrUpdate(realm, (BackgroundOverlay) obj, update, cache));
        } else if (clazz.equals(DeliveryFee.class)) {
            return clazz.cast(DeliveryFeeRealmProxy.copyOrUpdate(realm, (DeliveryFee) obj, update, cache));
        } else if (clazz.equals(Shop.class)) {
            return clazz.cast(ShopRealmProxy.copyOrUpdate(realm, (Shop) obj, update, cache));
        } else if (clazz.equals(ElementBody.class)) {
            return clazz.cast(ElementBodyRealmProxy.copyOrUpdate(realm, (ElementBody) obj, update, cache));
        } else if (clazz.equals(FixedColorWhite.class)) {
            return clazz.cast(FixedColorWhiteRealmProxy.copyOrUpdate(realm, (FixedColorWhite) obj, update, cache));
        } else if (clazz.equals(SaveDeviceModel.class)) {
            return clazz.cast(SaveDeviceModelRealmProxy.copyOrUpdate(realm, (SaveDeviceModel) obj, update, cache));
        } else if (clazz.equals(DrawerHighlightForeground.class)) {
            return clazz.cast(DrawerHighlightForegroundRealmProxy.copyOrUpdate(realm, (DrawerHighlightForeground) obj, update, cache));
        } else if (clazz.equals(Keyword.class)) {
            return clazz.cast(KeywordRealmProxy.copyOrUpdate(realm, (Keyword) obj, update, cache));
        } else if (clazz.equals(Delivery.class)) {
            return clazz.cast(DeliveryRealmProxy.copyOrUpdate(realm, (Delivery) obj, update, cache));
        } else if (clazz.equals(RealmDeliveryData.class)) {
            return clazz.cast(RealmDeliveryDataRealmProxy.copyOrUpdate(realm, (RealmDeliveryData) obj, update, cache));
        } else if (clazz.equals(ContactRootModel.class)) {
            return clazz.cast(ContactRootModelRealmProxy.copyOrUpdate(realm, (ContactRootModel) obj, update, cache));
        } else if (clazz.equals(SmsShare.class)) {
            return clazz.cast(SmsShareRealmProxy.copyOrUpdate(realm, (SmsShare) obj, update, cache));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(NotificationRealmProxy.copyOrUpdate(realm, (Notification) obj, update, cache));
        } else if (clazz.equals(Payment.class)) {
            return clazz.cast(PaymentRealmProxy.copyOrUpdate(realm, (Payment) obj, update, cache));
        } else if (clazz.equals(ModelContactInfo.class)) {
            return clazz.cast(ModelContactInfoRealmProxy.copyOrUpdate(realm, (ModelContactInfo) obj, update, cache));
        } else if (clazz.equals(DrawerForeground.class)) {
            return clazz.cast(DrawerForegroundRealmProxy.copyOrUpdate(realm, (DrawerForeground) obj, update, cache));
        } else if (clazz.equals(Startup.class)) {
            return clazz.cast(StartupRealmProxy.copyOrUpdate(realm, (Startup) obj, update, cache));
        } else if (clazz.equals(MethodFees.class)) {
            return clazz.cast(MethodFeesRealmProxy.copyOrUpdate(realm, (MethodFees) obj, update, cache));
        } else if (clazz.equals(RQImageRealm.class)) {
            return clazz.cast(RQImageRealmRealmProxy.copyOrUpdate(realm, (RQImageRealm) obj, update, cache));
        } else if (clazz.equals(HeaderForeground.class)) {
            return clazz.cast(HeaderForegroundRealmProxy.copyOrUpdate(realm, (HeaderForeground) obj, update, cache));
        } else if (clazz.equals(ModelContactModule.class)) {
            return clazz.cast(ModelContactModuleRealmProxy.copyOrUpdate(realm, (ModelContactModule) obj, update, cache));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(IconRealmProxy.copyOrUpdate(realm, (Icon) obj, update, cache));
        } else if (clazz.equals(DrawerBackground.class)) {
            return clazz.cast(DrawerBackgroundRealmProxy.copyOrUpdate(realm, (DrawerBackground) obj, update, cache));
        } else if (clazz.equals(FixedColorRed.class)) {
            return clazz.cast(FixedColorRedRealmProxy.copyOrUpdate(realm, (FixedColorRed) obj, update, cache));
        } else if (clazz.equals(Colorscheme.class)) {
            return clazz.cast(ColorschemeRealmProxy.copyOrUpdate(realm, (Colorscheme) obj, update, cache));
        } else if (clazz.equals(InstagramShare.class)) {
            return clazz.cast(InstagramShareRealmProxy.copyOrUpdate(realm, (InstagramShare) obj, update, cache));
        } else if (clazz.equals(ButtonBackgroundInactive.class)) {
            return clazz.cast(ButtonBackgroundInactiveRealmProxy.copyOrUpdate(realm, (ButtonBackgroundInactive) obj, update, cache));
        } else if (clazz.equals(RealmItemElement.class)) {
            return clazz.cast(RealmItemElementRealmProxy.copyOrUpdate(realm, (RealmItemElement) obj, update, cache));
        } else if (clazz.equals(Authentication.class)) {
            return clazz.cast(AuthenticationRealmProxy.copyOrUpdate(realm, (Authentication) obj, update, cache));
        } else if (clazz.equals(RealmDouble.class)) {
            return clazz.cast(RealmDoubleRealmProxy.copyOrUpdate(realm, (RealmDouble) obj, update, cache));
        } else if (clazz.equals(HeaderTabForeground.class)) {
            return clazz.cast(HeaderTabForegroundRealmProxy.copyOrUpdate(realm, (HeaderTabForeground) obj, update, cache));
        } else if (clazz.equals(DemoModel.class)) {
            return clazz.cast(DemoModelRealmProxy.copyOrUpdate(realm, (DemoModel) obj, update, cache));
        } else if (clazz.equals(HeaderTabBackground.class)) {
            return clazz.cast(HeaderTabBackgroundRealmProxy.copyOrUpdate(realm, (HeaderTabBackground) obj, update, cache));
        } else if (clazz.equals(com.tormelio.kurzbyjaco.api.module.Module.class)) {
            // Both the branch test and the cast use the qualified Module name. A different Module
            // type would fail the equals test before the cast is reached.
            return clazz.cast(ModuleRealmProxy.copyOrUpdate(realm, (com.tormelio.kurzbyjaco.api.module.Module) obj, update, cache));
        } else {
            // Reached when the object's class, or its superclass for a proxy, is not one of the
            // 74. An unmanaged subclass of a listed model ends up here, because its own class, not
            // its parent, is compared.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object, or updates one when update is true, from a JSONObject by delegating to
     * the proxy's parser. Parsing errors from the proxy reach the caller as JSONException, since
     * this method catches nothing.
     */
    @Override
    public <E extends RealmObject> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The check runs before the JSON is touched, so an unlisted class is rejected without
        // reading any of the object.
        checkClass(clazz);

        if (clazz.equals(TwitterShare.class)) {
            // Both realm and json go to the proxy unchanged. The mediator never inspects JSON
            // keys; the proxy maps fields to columns.
            return clazz.cast(TwitterShareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedColorBlack.class)) {
            return clazz.cast(FixedColorBlackRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VoucherRealm.class)) {
            return clazz.cast(VoucherRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentSettings.class)) {
            return clazz.cast(PaymentSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RQLocation.class)) {
            return clazz.cast(RQLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmOption.class)) {
            return clazz.cast(RealmOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(LanguageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedBackground.class)) {
            return clazz.cast(FixedBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ElementBackground.class)) {
            return clazz.cast(ElementBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedColorGreen.class)) {
            return clazz.cast(FixedColorGreenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EmailShare.class)) {
            return clazz.cast(EmailShareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserField.class)) {
            return clazz.cast(UserFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Background.class)) {
            return clazz.cast(BackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FacebookShare.class)) {
            return clazz.cast(FacebookShareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(DeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HeaderBackground.class)) {
            return clazz.cast(HeaderBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Features.class)) {
            return clazz.cast(FeaturesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Resources.class)) {
            return clazz.cast(ResourcesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DealRealm.class)) {
            return clazz.cast(DealRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedForegroundTitle.class)) {
            return clazz.cast(FixedForegroundTitleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedLinkForeground.class)) {
            return clazz.cast(FixedLinkForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Instance.class)) {
            return clazz.cast(InstanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Share.class)) {
            return clazz.cast(ShareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DrawerHighlightBackground.class)) {
            return clazz.cast(DrawerHighlightBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ButtonForegroundActive.class)) {
            return clazz.cast(ButtonForegroundActiveRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Model.class)) {
            return clazz.cast(ModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModuleLinks.class)) {
            return clazz.cast(ModuleLinksRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedEntryFieldBackground.class)) {
            return clazz.cast(FixedEntryFieldBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ButtonForegroundInactive.class)) {
            return clazz.cast(ButtonForegroundInactiveRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedEntryFieldForeground.class)) {
            return clazz.cast(FixedEntryFieldForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ButtonBackgroundActive.class)) {
            return clazz.cast(ButtonBackgroundActiveRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ElementTitle.class)) {
            return clazz.cast(ElementTitleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedColorGrey.class)) {
            return clazz.cast(FixedColorGreyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            // User parsing is fully delegated. A field problem in the JSON surfaces as
            // JSONException from UserRealmProxy, passed through this frame.
            return clazz.cast(UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServerLog.class)) {
            return clazz.cast(ServerLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModelContact.class)) {
            return clazz.cast(ModelContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmVariation.class)) {
            return clazz.cast(RealmVariationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LogoBackground.class)) {
            return clazz.cast(LogoBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BackgroundOverlay.class)) {
            return clazz.cast(BackgroundOverlayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryFee.class)) {
            return clazz.cast(DeliveryFeeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Shop.class)) {
            return clazz.cast(ShopRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ElementBody.class)) {
            return clazz.cast(ElementBodyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedColorWhite.class)) {
            return clazz.cast(FixedColorWhiteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SaveDeviceModel.class)) {
            return clazz.cast(SaveDeviceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DrawerHighlightForeground.class)) {
            return clazz.cast(DrawerHighlightForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Keyword.class)) {
            return clazz.cast(KeywordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Delivery.class)) {
            return clazz.cast(DeliveryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmDeliveryData.class)) {
            return clazz.cast(RealmDeliveryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContactRootModel.class)) {
            return clazz.cast(ContactRootModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SmsShare.class)) {
            return clazz.cast(SmsShareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Payment.class)) {
            return clazz.cast(PaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModelContactInfo.class)) {
            return clazz.cast(ModelContactInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DrawerForeground.class)) {
            return clazz.cast(DrawerForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Startup.class)) {
            return clazz.cast(StartupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MethodFees.class)) {
            return clazz.cast(MethodFeesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RQImageRealm.class)) {
            return clazz.cast(RQImageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HeaderForeground.class)) {
            return clazz.cast(HeaderForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModelContactModule.class)) {
            return clazz.cast(ModelContactModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(IconRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DrawerBackground.class)) {
            return clazz.cast(DrawerBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedColorRed.class)) {
            return clazz.cast(FixedColorRedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Colorscheme.class)) {
            return clazz.cast(ColorschemeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InstagramShare.class)) {
            return clazz.cast(InstagramShareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ButtonBackgroundInactive.class)) {
            return clazz.cast(ButtonBackgroundInactiveRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmItemElement.class)) {
            return clazz.cast(RealmItemElementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Authentication.class)) {
            return clazz.cast(AuthenticationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmDouble.class)) {
            return clazz.cast(RealmDoubleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HeaderTabForeground.class)) {
            return clazz.cast(HeaderTabForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DemoModel.class)) {
            return clazz.cast(DemoModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HeaderTabBackground.class)) {
            return clazz.cast(HeaderTabBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.tormelio.kurzbyjaco.api.module.Module.class)) {
            // The last JSON branch. Missing it would make JSON import fail only for Module while
            // every other operation kept working.
            return clazz.cast(ModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // The JSONObject is left unread when no branch matches.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an object by reading it from a streaming JsonReader through the proxy. Unlike the
     * JSONObject path, it has no update flag and declares IOException. How far the reader has
     * moved on failure depends on the proxy.
     */
    @Override
    public <E extends RealmObject> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The check runs before the reader is touched. A rejected class leaves the stream position
        // where the caller left it.
        checkClass(clazz);

        if (clazz.equals(TwitterShare.class)) {
            // The reader is passed by reference, so the proxy advances the caller's stream. After
            // a normal return, the reader sits past the consumed object.
            return clazz.cast(TwitterShareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedColorBlack.class)) {
            return clazz.cast(FixedColorBlackRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VoucherRealm.class)) {
            return clazz.cast(VoucherRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentSettings.class)) {
            return clazz.cast(PaymentSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RQLocation.class)) {
            return clazz.cast(RQLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmOption.class)) {
            return clazz.cast(RealmOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(LanguageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedBackground.class)) {
            return clazz.cast(FixedBackgroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ElementBackground.class)) {
            return clazz.cast(ElementBackgroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedColorGreen.class)) {
            return clazz.cast(FixedColorGreenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EmailShare.class)) {
            return clazz.cast(EmailShareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserField.class)) {
            return clazz.cast(UserFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Background.class)) {
            return clazz.cast(BackgroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FacebookShare.class)) {
            return clazz.cast(FacebookShareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(DeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HeaderBackground.class)) {
            return clazz.cast(HeaderBackgroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Features.class)) {
            return clazz.cast(FeaturesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Resources.class)) {
            return clazz.cast(ResourcesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DealRealm.class)) {
            return clazz.cast(DealRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedForegroundTitle.class)) {
            return clazz.cast(FixedForegroundTitleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedLinkForeground.class)) {
            return clazz.cast(FixedLinkForegroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Instance.class)) {
            return clazz.cast(InstanceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Share.class)) {
            return clazz.cast(ShareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DrawerHighlightBackground.class)) {
            return clazz.cast(DrawerHighlightBackgroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ButtonForegroundActive.class)) {
            return clazz.cast(ButtonForegroundActiveRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Model.class)) {
            return clazz.cast(ModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModuleLinks.class)) {
            return clazz.cast(ModuleLinksRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedEntryFieldBackground.class)) {
            return clazz.cast(FixedEntryFieldBackgroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ButtonForegroundInactive.class)) {
            return clazz.cast(ButtonForegroundInactiveRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedEntryFieldForeground.class)) {
            return clazz.cast(FixedEntryFieldForegroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ButtonBackgroundActive.class)) {
            return clazz.cast(ButtonBackgroundActiveRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ElementTitle.class)) {
            return clazz.cast(ElementTitleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedColorGrey.class)) {
            return clazz.cast(FixedColorGreyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            // User is parsed by UserRealmProxy from the shared reader. An IOException from the
            // underlying source comes straight out of this method.
            return clazz.cast(UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServerLog.class)) {
            return clazz.cast(ServerLogRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModelContact.class)) {
            return clazz.cast(ModelContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmVariation.class)) {
            return clazz.cast(RealmVariationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LogoBackground.class)) {
            return clazz.cast(LogoBackgroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BackgroundOverlay.class)) {
            return clazz.cast(BackgroundOverlayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryFee.class)) {
            return clazz.cast(DeliveryFeeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Shop.class)) {
            return clazz.cast(ShopRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ElementBody.class)) {
            return clazz.cast(ElementBodyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedColorWhite.class)) {
            return clazz.cast(FixedColorWhiteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaveDeviceModel.class)) {
            return clazz.cast(SaveDeviceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DrawerHighlightForeground.class)) {
            return clazz.cast(DrawerHighlightForegroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Keyword.class)) {
            return clazz.cast(KeywordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Delivery.class)) {
            return clazz.cast(DeliveryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmDeliveryData.class)) {
            return clazz.cast(RealmDeliveryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContactRootModel.class)) {
            return clazz.cast(ContactRootModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SmsShare.class)) {
            return clazz.cast(SmsShareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(NotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Payment.class)) {
            return clazz.cast(PaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModelContactInfo.class)) {
            return clazz.cast(ModelContactInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DrawerForeground.class)) {
            return clazz.cast(DrawerForegroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Startup.class)) {
            return clazz.cast(StartupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MethodFees.class)) {
            return clazz.cast(MethodFeesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RQImageRealm.class)) {
            return clazz.cast(RQImageRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HeaderForeground.class)) {
            return clazz.cast(HeaderForegroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModelContactModule.class)) {
            return clazz.cast(ModelContactModuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(IconRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DrawerBackground.class)) {
            return clazz.cast(DrawerBackgroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedColorRed.class)) {
            return clazz.cast(FixedColorRedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Colorscheme.class)) {
            return clazz.cast(ColorschemeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InstagramShare.class)) {
            return clazz.cast(InstagramShareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ButtonBackgroundInactive.class)) {
            return clazz.cast(ButtonBackgroundInactiveRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmItemElement.class)) {
            return clazz.cast(RealmItemElementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Authentication.class)) {
            return clazz.cast(AuthenticationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmDouble.class)) {
            return clazz.cast(RealmDoubleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HeaderTabForeground.class)) {
            return clazz.cast(HeaderTabForegroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DemoModel.class)) {
            return clazz.cast(DemoModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HeaderTabBackground.class)) {
            return clazz.cast(HeaderTabBackgroundRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.tormelio.kurzbyjaco.api.module.Module.class)) {
            // The qualified Module stream branch, last in the chain.
            return clazz.cast(ModuleRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // No read takes place on the reader when the class is unmatched.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following links down to maxDepth, through the
     * proxy's createDetachedCopy. The cache map is forwarded as the same instance. Unlike
     * copyOrUpdate, this method takes the superclass of the object's class in every case, so
     * realmObject is expected to be a proxy instance.
     */
    @Override
    public <E extends RealmObject> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Using the superclass unconditionally maps TwitterShareRealmProxy to TwitterShare. A
        // plain unmanaged TwitterShare would instead resolve to its own parent class and match no
        // branch unless that parent is itself one of the 74. A null realmObject throws
        // NullPointerException here.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // There is no checkClass call; the chain and its final else are the only check that the
        // class belongs to this module.
        if (clazz.equals(TwitterShare.class)) {
            // The root object starts at depth 0 and maxDepth is passed through, so the depth limit
            // is counted from the object handed in, not from any parent. The cast down to
            // TwitterShare is valid because the proxy subclasses it.
            return clazz.cast(TwitterShareRealmProxy.createDetachedCopy((TwitterShare) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedColorBlack.class)) {
            return clazz.cast(FixedColorBlackRealmProxy.createDetachedCopy((FixedColorBlack) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VoucherRealm.class)) {
            return clazz.cast(VoucherRealmRealmProxy.createDetachedCopy((VoucherRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaymentSettings.class)) {
            return clazz.cast(PaymentSettingsRealmProxy.createDetachedCopy((PaymentSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RQLocation.class)) {
            return clazz.cast(RQLocationRealmProxy.createDetachedCopy((RQLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmOption.class)) {
            return clazz.cast(RealmOptionRealmProxy.createDetachedCopy((RealmOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(LanguageRealmProxy.createDetachedCopy((Language) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedBackground.class)) {
            return clazz.cast(FixedBackgroundRealmProxy.createDetachedCopy((FixedBackground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ElementBackground.class)) {
            return clazz.cast(ElementBackgroundRealmProxy.createDetachedCopy((ElementBackground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedColorGreen.class)) {
            return clazz.cast(FixedColorGreenRealmProxy.createDetachedCopy((FixedColorGreen) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmailShare.class)) {
            return clazz.cast(EmailShareRealmProxy.createDetachedCopy((EmailShare) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserField.class)) {
            return clazz.cast(UserFieldRealmProxy.createDetachedCopy((UserField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Background.class)) {
            return clazz.cast(BackgroundRealmProxy.createDetachedCopy((Background) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FacebookShare.class)) {
            return clazz.cast(FacebookShareRealmProxy.createDetachedCopy((FacebookShare) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(DeviceRealmProxy.createDetachedCopy((Device) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeaderBackground.class)) {
            return clazz.cast(HeaderBackgroundRealmProxy.createDetachedCopy((HeaderBackground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Features.class)) {
            return clazz.cast(FeaturesRealmProxy.createDetachedCopy((Features) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Resources.class)) {
            return clazz.cast(ResourcesRealmProxy.createDetachedCopy((Resources) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DealRealm.class)) {
            return clazz.cast(DealRealmRealmProxy.createDetachedCopy((DealRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedForegroundTitle.class)) {
            return clazz.cast(FixedForegroundTitleRealmProxy.createDetachedCopy((FixedForegroundTitle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedLinkForeground.class)) {
            return clazz.cast(FixedLinkForegroundRealmProxy.createDetachedCopy((FixedLinkForeground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Instance.class)) {
            return clazz.cast(InstanceRealmProxy.createDetachedCopy((Instance) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Share.class)) {
            return clazz.cast(ShareRealmProxy.createDetachedCopy((Share) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DrawerHighlightBackground.class)) {
            return clazz.cast(DrawerHighlightBackgroundRealmProxy.createDetachedCopy((DrawerHighlightBackground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ButtonForegroundActive.class)) {
            return clazz.cast(ButtonForegroundActiveRealmProxy.createDetachedCopy((ButtonForegroundActive) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Model.class)) {
            return clazz.cast(ModelRealmProxy.createDetachedCopy((Model) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createDetachedCopy((RealmInt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModuleLinks.class)) {
            return clazz.cast(ModuleLinksRealmProxy.createDetachedCopy((ModuleLinks) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedEntryFieldBackground.class)) {
            return clazz.cast(FixedEntryFieldBackgroundRealmProxy.createDetachedCopy((FixedEntryFieldBackground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ButtonForegroundInactive.class)) {
            return clazz.cast(ButtonForegroundInactiveRealmProxy.createDetachedCopy((ButtonForegroundInactive) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedEntryFieldForeground.class)) {
            return clazz.cast(FixedEntryFieldForegroundRealmProxy.createDetachedCopy((FixedEntryFieldForeground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ButtonBackgroundActive.class)) {
            return clazz.cast(ButtonBackgroundActiveRealmProxy.createDetachedCopy((ButtonBackgroundActive) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ElementTitle.class)) {
            return clazz.cast(ElementTitleRealmProxy.createDetachedCopy((ElementTitle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedColorGrey.class)) {
            return clazz.cast(FixedColorGreyRealmProxy.createDetachedCopy((FixedColorGrey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServerLog.class)) {
            return clazz.cast(ServerLogRealmProxy.createDetachedCopy((ServerLog) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelContact.class)) {
            return clazz.cast(ModelContactRealmProxy.createDetachedCopy((ModelContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmVariation.class)) {
            return clazz.cast(RealmVariationRealmProxy.createDetachedCopy((RealmVariation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LogoBackground.class)) {
            return clazz.cast(LogoBackgroundRealmProxy.createDetachedCopy((LogoBackground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BackgroundOverlay.class)) {
            return clazz.cast(BackgroundOverlayRealmProxy.createDetachedCopy((BackgroundOverlay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryFee.class)) {
            return clazz.cast(DeliveryFeeRealmProxy.createDetachedCopy((DeliveryFee) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Shop.class)) {
            return clazz.cast(ShopRealmProxy.createDetachedCopy((Shop) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ElementBody.class)) {
            return clazz.cast(ElementBodyRealmProxy.createDetachedCopy((ElementBody) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedColorWhite.class)) {
            return clazz.cast(FixedColorWhiteRealmProxy.createDetachedCopy((FixedColorWhite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SaveDeviceModel.class)) {
            return clazz.cast(SaveDeviceModelRealmProxy.createDetachedCopy((SaveDeviceModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DrawerHighlightForeground.class)) {
            return clazz.cast(DrawerHighlightForegroundRealmProxy.createDetachedCopy((DrawerHighlightForeground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Keyword.class)) {
            return clazz.cast(KeywordRealmProxy.createDetachedCopy((Keyword) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Delivery.class)) {
            return clazz.cast(DeliveryRealmProxy.createDetachedCopy((Delivery) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmDeliveryData.class)) {
            return clazz.cast(RealmDeliveryDataRealmProxy.createDetachedCopy((RealmDeliveryData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContactRootModel.class)) {
            return clazz.cast(ContactRootModelRealmProxy.createDetachedCopy((ContactRootModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SmsShare.class)) {
            return clazz.cast(SmsShareRealmProxy.createDetachedCopy((SmsShare) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(NotificationRealmProxy.createDetachedCopy((Notification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Payment.class)) {
            return clazz.cast(PaymentRealmProxy.createDetachedCopy((Payment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelContactInfo.class)) {
            return clazz.cast(ModelContactInfoRealmProxy.createDetachedCopy((ModelContactInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DrawerForeground.class)) {
            return clazz.cast(DrawerForegroundRealmProxy.createDetachedCopy((DrawerForeground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Startup.class)) {
            return clazz.cast(StartupRealmProxy.createDetachedCopy((Startup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MethodFees.class)) {
            return clazz.cast(MethodFeesRealmProxy.createDetachedCopy((MethodFees) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RQImageRealm.class)) {
            return clazz.cast(RQImageRealmRealmProxy.createDetachedCopy((RQImageRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeaderForeground.class)) {
            return clazz.cast(HeaderForegroundRealmProxy.createDetachedCopy((HeaderForeground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelContactModule.class)) {
            return clazz.cast(ModelContactModuleRealmProxy.createDetachedCopy((ModelContactModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Icon.class)) {
            return clazz.cast(IconRealmProxy.createDetachedCopy((Icon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DrawerBackground.class)) {
            return clazz.cast(DrawerBackgroundRealmProxy.createDetachedCopy((DrawerBackground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedColorRed.class)) {
            return clazz.cast(FixedColorRedRealmProxy.createDetachedCopy((FixedColorRed) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Colorscheme.class)) {
            return clazz.cast(ColorschemeRealmProxy.createDetachedCopy((Colorscheme) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstagramShare.class)) {
            return clazz.cast(InstagramShareRealmProxy.createDetachedCopy((InstagramShare) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ButtonBackgroundInactive.class)) {
            return clazz.cast(ButtonBackgroundInactiveRealmProxy.createDetachedCopy((ButtonBackgroundInactive) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmItemElement.class)) {
            return clazz.cast(RealmItemElementRealmProxy.createDetachedCopy((RealmItemElement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Authentication.class)) {
            return clazz.cast(AuthenticationRealmProxy.createDetachedCopy((Authentication) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmDouble.class)) {
            return clazz.cast(RealmDoubleRealmProxy.createDetachedCopy((RealmDouble) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeaderTabForeground.class)) {
            return clazz.cast(HeaderTabForegroundRealmProxy.createDetachedCopy((HeaderTabForeground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DemoModel.class)) {
            return clazz.cast(DemoModelRealmProxy.createDetachedCopy((DemoModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeaderTabBackground.class)) {
            return clazz.cast(HeaderTabBackgroundRealmProxy.createDetachedCopy((HeaderTabBackground) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.tormelio.kurzbyjaco.api.module.Module.class)) {
            // The last detached-copy branch uses the qualified Module name for both the test and
            // the cast.
            return clazz.cast(ModuleRealmProxy.createDetachedCopy((com.tormelio.kurzbyjaco.api.module.Module) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the object's superclass is not a listed model. This also happens when
            // an unmanaged instance of a model that extends RealmObject directly is passed in,
            // because its superclass is compared instead of its own class.
            throw getMissingProxyClassException(clazz);
        }
    }
}
