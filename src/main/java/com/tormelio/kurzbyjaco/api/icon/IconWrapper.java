/*
 * Fetches the icon catalogue from the server through IconService and writes each entry into the
 * shared TormeLio.appRealm. requestIcons builds a Retrofit callback and enqueues the call, so it
 * returns before any data arrives. The callback parses the JSON, writes each icon in its own Realm
 * transaction, then reports to the optional listener. Both failure paths, a non-success response
 * and a parse error, go through onFailure, which saves a critical server log entry and reports
 * false.
 */
package com.tormelio.kurzbyjaco.api.icon;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import io.realm.Realm;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class IconWrapper {

	private static final String TAG = IconWrapper.class.getSimpleName();


	/**
	 * Fetches icons asynchronously and stores them in TormeLio.appRealm. The listener may be null.
	 */
	public static void requestIcons(final IconRequestListener listener) {

		Callback<JsonElement> callback = new Callback<JsonElement>() {
			@Override
			public void onResponse(Response<JsonElement> response) {
				if (response.isSuccess()) {
					Realm appRealm = TormeLio.appRealm;

					JsonElement json = response.body();

					JsonObject rootObj = json.getAsJsonObject();
					try {
						// Icons are keyed by consecutive strings "1", "2", and so on, and the loop
						// stops at the first missing key. Keys 1, 2 and 4 therefore store only 1
						// and 2. A missing "icons" object yields null, and the
						// NullPointerException that follows is caught below.
						JsonObject iconObj = rootObj.getAsJsonObject("icons");

						// add icons to the realm
						for (int i = 1; iconObj.has("" + i); i++) {
							JsonObject icon = iconObj.getAsJsonObject("" + i);
							Icon item = new Icon();
							item.setId(icon.get("id").getAsInt());
							item.setName(icon.get("name").getAsString());
							item.setIcon(icon.get("fontastic_name").getAsString());
							// Each icon is committed on its own, so a bad field in a later entry
							// leaves the earlier ones stored even though the listener receives
							// false.
							appRealm.beginTransaction();
							appRealm.copyToRealmOrUpdate(item);
							appRealm.commitTransaction();
						}
					} catch (RuntimeException e) {
						// Missing or mistyped fields surface as RuntimeExceptions and are sent to
						// onFailure. The return skips the success report.
						onFailure(e);
						return;
					}
					if (listener != null) {
						listener.iconRequestComplete(true);
					}
				} else {
					// A non-success HTTP status is handled the same way as a network failure.
					onFailure(new Exception("Failed to fetch icons from the server"));
				}
			}

			@Override
			public void onFailure(Throwable t) {
				// The log entry is saved before the listener is told, on both the network path and
				// the parse path.
				ServerLogger.create(IconWrapper.class)
						.throwable(t)
						.title("Could not get icons from server")
						.type(ServerLogType.CRITICAL)
						.save();
				if (listener != null) {
					listener.iconRequestComplete(false);
				}
			}
		};

		// enqueue returns at once, and Retrofit calls the callback when the request completes.
		Call<JsonElement> call = TormeLio.getRetrofit().create(IconService.class).getIcons();
		call.enqueue(callback);

	}
}
