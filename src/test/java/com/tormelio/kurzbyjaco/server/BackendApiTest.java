/*
 * Calls the backend through Retrofit services created from TormeLio's shared Retrofit, against a
 * local server started before each test. One test saves a user and reads it back by the id the
 * save returned. The other installs a dictionary, requests a module that does not exist, and
 * checks that MessageDelegate extracts the error code and that the dictionary maps it to a
 * readable text.
 */
package com.tormelio.kurzbyjaco.server;

import com.google.gson.JsonElement;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.account.FieldTypeWrapper;
import com.tormelio.kurzbyjaco.account.SaveUserModel;
import com.tormelio.kurzbyjaco.account.UserRootModel;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.modules.document.DocumentRootModel;
import com.tormelio.kurzbyjaco.modules.document.DocumentService;
import com.tormelio.kurzbyjaco.splash.DictionaryService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The backend calls through the app's own Retrofit services, as TormeLio builds them, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    @Before
    public void startServer() {
        // Runs before each test so the server is up whichever test runs first.
        StubServer.ensureStarted();
    }

    @Test
    public void savedUserComesBackFromUserGet() throws IOException {
        AccountService service = TormeLio.getRetrofit().create(AccountService.class);
        List<FieldTypeWrapper> fields = new ArrayList<>();
        fields.add(new FieldTypeWrapper(3, 3, "Kreuzberg", "salon"));
        // nanoTime makes the address different on every run, so a save never meets a user already
        // stored with the same email.
        String email = "ben." + System.nanoTime() + "@example.com";

        Response<UserRootModel> saved = service
                .saveUser(new SaveUserModel(11, "Ben", "Kurz", email, fields, 0, null))
                .execute();
        assertTrue(saved.isSuccess());

        // The id returned by the save is the only link between the two calls; every field read
        // back must equal what was sent.
        User user = service.getUser(saved.body().getUser().getId()).execute().body().getUser();
        assertEquals("Ben", user.getFirstname());
        assertEquals("Kurz", user.getLastname());
        assertEquals(email, user.getEmail());
        assertEquals("Kreuzberg", user.getUserfields().get(0).getValue());
    }

    @Test
    public void unknownModuleGetsAnErrorMessageDelegateReads() throws IOException {
        JsonElement dictionary = TormeLio.getRetrofit().create(DictionaryService.class)
                .getDictionary("en_GB", DictionaryService.DictionaryStyle.CASUAL.get())
                .execute().body();
        // The dictionary has to be installed and dictionaryUpdated called before getString below;
        // only then does the error code resolve to its English text.
        TormeLio.mDictionary.setNewDictionary(dictionary.getAsJsonObject().getAsJsonObject("dictionary"));
        TormeLio.dictionaryUpdated();

        Response<DocumentRootModel> response = TormeLio.getRetrofit().create(DocumentService.class)
                .getModule(424242)
                .execute();

        // The module request fails on the server, and extractApiError reads the error body into an
        // ApiError whose code is checked next.
        ApiError error = MessageDelegate.extractApiError(response);
        assertNotNull(error);
        assertEquals("error_module_not_found", error.getError());
        assertEquals("This page could not be found.", TormeLio.getString(error.getError()));
    }
}
