/*
 * Reads the status JSON from the API endpoint and returns its max field as a string, running as a
 * coroutine body. The connection comes from MainActivity.openApiConnection and the body is read as
 * UTF-8. A non-200 status, an Exception while connecting, reading, parsing or closing, and a
 * missing status object or max key all give "0" rather than a thrown error.
 */
package app.ui;

import android.content.Context;

import com.example.diskeryexpressmobile.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import javax.net.ssl.HttpsURLConnection;

import json.JsonObjectNode;
import json.JsonTreeParser;
import json.JsonValueNode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public final class FetchUserCountTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MainActivity activity;
	public final Context context;

	public FetchUserCountTask(final MainActivity activity, final Context context, Continuation completion) {
		super(2, completion);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new FetchUserCountTask(this.activity, this.context, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((FetchUserCountTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);

		// Declared outside the first try so the parsing block below can read from it.
		BufferedReader reader;
		try {
			HttpsURLConnection connection = MainActivity.openApiConnection(this.activity, "https://www.records.example/app.php?NAME=COUNT", this.context);
			if (connection.getResponseCode() != 200) {
				return "0";
			}

			InputStream inputStream = connection.getInputStream();
			Charset charset = Charsets.UTF_8;
			reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
		} catch (Exception error) {
			return "0";
		}

		String countMax;
		try {
			String jsonString = TextStreamsKt.readText(reader);
			// The root is cast to a JSON object. The fallback chain is status, then max, then
			// asString, and a null at any step gives "0".
			JsonObjectNode status = ((JsonObjectNode) new JsonTreeParser().parse(jsonString)).getObject("status");
			if (status != null) {
				JsonValueNode max = status.get("max");
				if (max != null) {
					if ((countMax = max.asString()) == null) {
						countMax = "0";
					}
				} else {
					countMax = "0";
				}
			} else {
				countMax = "0";
			}
		} catch (Throwable error) {
			try {
				// closeFinally closes the reader with error kept as primary. The rethrow is caught
				// right away, so an Exception becomes "0" while an Error that is not an Exception
				// propagates.
				CloseableKt.closeFinally(reader, error);
				throw error;
			} catch (Exception failure) {
				return "0";
			}
		}

		try {
			// A close failure discards the parsed count and returns "0".
			reader.close();
			return countMax;
		} catch (Exception error) {
			return "0";
		}
	}
}
