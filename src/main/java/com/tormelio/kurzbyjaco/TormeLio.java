/*
 * Application subclass that, when the process starts, builds one shared Retrofit client, opens the
 * app-wide Realm instances kept in static fields, and loads the localized string dictionary. Every
 * request made through that client passes an interceptor that reads the stored API token from the
 * startup Realm and, if one exists, adds a Basic Authorization header. The static getString
 * methods look text up in the loaded dictionary and fill [[...]] markers with arguments in order.
 * getRetrofit and the Realm fields are null until onCreate has run, and cartRealm is not opened
 * there; it stays null until initCartRealm is called.
 */
package com.tormelio.kurzbyjaco;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.util.Base64;

import com.facebook.FacebookSdk;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.tormelio.kurzbyjaco.api.user.Authentication;
import com.tormelio.kurzbyjaco.delegates.ConfigurationDelegate;
import com.tormelio.kurzbyjaco.delegates.ShareDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.model.Dictionary;
import com.tormelio.kurzbyjaco.modules.webshop.model.CategoryElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.Element;
import com.tormelio.kurzbyjaco.modules.webshop.model.ElementDeserializer;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDouble;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmInt;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmString;
import com.tormelio.kurzbyjaco.modules.webshop.model.RuntimeTypeAdapterFactory;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Properties;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class TormeLio extends Application {

    /**
     * HTTP client handed to Retrofit; it carries the authorization interceptor, so every call made
     * through getRetrofit gets the header.
     */
    private OkHttpClient mClient;

    /**
     * Single shared Retrofit instance built in setRetrofit during onCreate; getRetrofit returns
     * null before that.
     */
    private static Retrofit retrofit;
    /**
     * Opened on the main thread in onCreate (except cartRealm); a Realm instance may only be used
     * on the thread that opened it, so background code must open its own, as the interceptor does.
     */
    public static Realm startupRealm;
    public static Realm userRealm;
    public static Realm appRealm;
    public static Realm logRealm;
    public static Realm cartRealm;
    public static Realm demoRealm;

    /**
     * Snapshot of the dictionary's properties read by getString; dictionaryUpdated replaces it,
     * and while it is null getString returns identifiers unchanged.
     */
    public static Properties dict;
    public static Dictionary mDictionary;

    @Override
    public void onCreate() {
        super.onCreate();

        ConfigurationDelegate.disableConnectivityBroadcasting(getApplicationContext());

        setRetrofit();

        initAppRealm(this);
        initUserRealm(this);
        initStartupRealm(this);
        initLogRealm(this);
        initDemoRealm(this);

        ShareDelegate.validate(this);

        setFacebook();

        // mDictionary must be assigned before dictionaryUpdated, which dereferences it.
        mDictionary = new Dictionary(this);
        dictionaryUpdated();
    }

    private void setRetrofit() {

        setOkClient();

        // setting properties for Gson
        TypeToken<ArrayList<? extends Element>> elementListToken;
        // Gson picks adapters by exact generic type, so ElementDeserializer applies only to values
        // declared as ArrayList<? extends Element>.
        elementListToken = new TypeToken<ArrayList<? extends Element>>() {
        };

        // The adapters below read plain JSON arrays into lists of wrapper objects, e.g. [4, 7]
        // becomes a RealmList holding RealmInt(4) and RealmInt(7).
        Type realmIntList = new TypeToken<RealmList<RealmInt>>() {
        }.getType();
        Type realmStringList = new TypeToken<RealmList<RealmString>>() {
        }.getType();
        Type realmDoubleList = new TypeToken<RealmList<RealmDouble>>() {
        }.getType();

        // Chooses the concrete Element subclass from each object's "type" property: "item" gives
        // ItemElement and "category" gives CategoryElement.
        RuntimeTypeAdapterFactory<Element> typeFactory = RuntimeTypeAdapterFactory
                .of(Element.class, "type")
                .registerSubtype(ItemElement.class, "item")
                .registerSubtype(CategoryElement.class, "category");

        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips fields declared by RealmObject itself, so only fields of the model
                        // subclasses are mapped to JSON.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapterFactory(typeFactory)
                .registerTypeAdapter(elementListToken.getType(), new ElementDeserializer())
                .registerTypeAdapter(realmIntList, new TypeAdapter<RealmList<RealmInt>>() {

                    @Override
                    public void write(JsonWriter out, RealmList<RealmInt> value) throws IOException {
                    }

                    @Override
                    public RealmList<RealmInt> read(JsonReader in) throws IOException {
                        // Reads one JSON array and wraps each number in order; an empty array
                        // yields an empty list, and a non-array value makes beginArray throw.
                        RealmList<RealmInt> list = new RealmList<>();
                        in.beginArray();
                        while (in.hasNext())
                            list.add(new RealmInt(in.nextInt()));
                        in.endArray();

                        return list;
                    }
                })
                .registerTypeAdapter(realmDoubleList, new TypeAdapter<RealmList<RealmDouble>>() {

                    @Override
                    public void write(JsonWriter out, RealmList<RealmDouble> value) throws IOException {
                    }

                    @Override
                    public RealmList<RealmDouble> read(JsonReader in) throws IOException {
                        RealmList<RealmDouble> list = new RealmList<>();
                        in.beginArray();
                        while (in.hasNext())
                            list.add(new RealmDouble(in.nextDouble()));
                        in.endArray();

                        return list;
                    }
                })
                .registerTypeAdapter(realmStringList, new TypeAdapter<RealmList<RealmString>>() {

                    @Override
                    public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {
                    }

                    @Override
                    public RealmList<RealmString> read(JsonReader in) throws IOException {
                        RealmList<RealmString> list = new RealmList<>();
                        in.beginArray();
                        while (in.hasNext())
                            list.add(new RealmString(in.nextString()));
                        in.endArray();

                        return list;
                    }
                })
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setPrettyPrinting()
                .create();


        // Service paths such as user/get/{userId} resolve against this resource URL, and bodies
        // convert through the Gson configured above.
        retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(mClient)
                .build();
    }

    private void setOkClient() {
        mClient = new OkHttpClient();
        mClient.interceptors().add(setInterceptor());
    }

    private Interceptor setInterceptor() {

        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // Add basic auth header if an api token is stored
                Realm realm = Realm.getInstance(RealmConfigs.getStartupConfig(TormeLio.this));

                Authentication token = realm.where(Authentication.class).findFirst();
                String tokenString = null;
                if (token != null) {
                    tokenString = token.getApiToken();
                }

                // The token is copied to a String before closing, since a managed object cannot be
                // read after its Realm closes; closing before proceed also keeps the Realm from
                // staying open during network I/O.
                realm.close();

                // Without a stored Authentication row, or with a null token in it, the request
                // goes out unchanged.
                if (tokenString != null) {
                    request = request.newBuilder()
                            .addHeader("Authorization", "Basic " + getAuthenticationToken(tokenString))
                            .build();
                }

                return chain.proceed(request);
            }
        };
    }

    /**
     * Must run after mDictionary is set; call it again whenever the dictionary's contents change
     * so getString sees them.
     */
    public static void dictionaryUpdated() {
        dict = mDictionary.getDictionary();
    }

    public static String getString(@NonNull String identifier) {
        // Passes no substitutions, so a dictionary value containing [[...]] markers comes back
        // with the markers intact.
        return getString(identifier, new String[0]);
    }

    public static String getString(@NonNull String identifier, @NonNull String firstSub) {
        return getString(identifier, new String[]{firstSub});
    }

    /**
     * Returns the dictionary value for identifier, or identifier itself when the dictionary is
     * unloaded or the value is missing or empty. Each sub replaces the first remaining [[...]]
     * span in turn: "Hi [[name]], [[n]] new" with {"Ann", "3"} becomes "Hi Ann, [[n]] new" and
     * then "Hi Ann, 3 new". Extra subs are ignored once no markers remain, and markers without a
     * sub stay in the text.
     */
    @NonNull
    public static String getString(@NonNull String identifier, @Nullable String[] subs) {

        String str = identifier;
        if (dict != null) {
            String value = (String) dict.get(identifier);

            if (value != null && !value.isEmpty()) {
                str = value;

                if (subs != null) {
                    int count = subs.length;

                    if (count > 0) {
                        for (int i = 0; i < count; i++) {

                            if (str.contains("[[") && str.contains("]]")) {

                                int ini = str.indexOf("[[");
                                int end = str.indexOf("]]") + 2;

                                str = str.substring(0, ini) + subs[i] + str.substring(end);
                            }
                        }
                    }
                }
            }
        }

        return str;
    }

    private String getAuthenticationToken(@NonNull String apiToken) {

        // Builds "username:token" from the auth_username resource and the API token, then
        // Base64-encodes it without line breaks, the form HTTP Basic authentication expects.
        String userAuth = getResources().getString(R.string.auth_username);
        userAuth += ":" + apiToken;

        byte[] byteArray = userAuth.getBytes();

        return new String(Base64.encode(byteArray, Base64.NO_WRAP));
    }


    private void setFacebook() {
        FacebookSdk.sdkInitialize(getApplicationContext());
    }


    private void setTwitter() {
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static void initAppRealm(Context context) {
        // Each init method opens its Realm on the calling thread from the application context and
        // overwrites the static field on every call.
        RealmConfiguration configuration = RealmConfigs.getApplicationConfig(context.getApplicationContext());
        appRealm = Realm.getInstance(configuration);
    }

    public static void initUserRealm(Context context) {
        RealmConfiguration configuration = RealmConfigs.getUserConfig(context.getApplicationContext());
        userRealm = Realm.getInstance(configuration);
    }

    public static void initStartupRealm(Context context) {
        RealmConfiguration configuration = RealmConfigs.getStartupConfig(context.getApplicationContext());
        startupRealm = Realm.getInstance(configuration);
    }

    public static void initLogRealm(Context context) {
        RealmConfiguration configuration = RealmConfigs.getLogConfig(context.getApplicationContext());
        logRealm = Realm.getInstance(configuration);
    }

    public static void initDemoRealm(Context context) {
        RealmConfiguration configuration = RealmConfigs.getDemoConfig(context.getApplicationContext());
        demoRealm = Realm.getInstance(configuration);
    }

    /**
     * Not called in onCreate, so cartRealm is null until some caller runs this.
     */
    public static void initCartRealm(Context context) {
        RealmConfiguration configuration = RealmConfigs.getCartConfig(context.getApplicationContext());
        cartRealm = Realm.getInstance(configuration);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before onCreate, so classes packed outside the main dex are
        // loadable when initialization starts.
        MultiDex.install(this);
    }
}
