/*
 * Fetches the status JSON from the API endpoint and returns its sysmess text for display, running
 * as a coroutine body. It separates two kinds of outcome. Connection, status, read, parse and
 * close problems give "Error in fetching message - Try again later!", while a readable response
 * lacking status or sysmess gives "No message available!". Exceptions are turned into one of these
 * strings instead of being thrown, so a caller can show the result directly.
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

public final class FetchSysMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Context context;

    public FetchSysMessageTask(final MainActivity activity, final Context context, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchSysMessageTask(this.activity, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchSysMessageTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // reader lives outside the first try so the parsing block can use it. That first try
        // covers only opening the connection and the input stream.
        BufferedReader reader;
        try {
            HttpsURLConnection connection = MainActivity.openApiConnection(this.activity, "https://www.records.example/app.php?NAME=COUNT", this.context);
            // A non-200 status returns the error string before any stream is opened.
            if (connection.getResponseCode() != 200) {
                return "Error in fetching message - Try again later!";
            }

            InputStream inputStream = connection.getInputStream();
            Charset charset = Charsets.UTF_8;
            reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
        } catch (Exception error) {
            return "Error in fetching message - Try again later!";
        }

        String sysMessage;
        try {
            String jsonString = TextStreamsKt.readText(reader);
            // A root that is not a JSON object fails the cast and ends in the error string. A
            // missing status object, a missing sysmess key, or a null asString each give "No
            // message available!".
            JsonObjectNode status = ((JsonObjectNode) new JsonTreeParser().parse(jsonString)).getObject("status");
            if (status != null) {
                JsonValueNode message = status.get("sysmess");
                if (message != null) {
                    if ((sysMessage = message.asString()) == null) {
                        sysMessage = "No message available!";
                    }
                } else {
                    sysMessage = "No message available!";
                }
            } else {
                sysMessage = "No message available!";
            }
        } catch (Throwable error) {
            try {
                // closeFinally closes the reader with error kept as primary. The rethrow is caught
                // at once, so any Exception while reading or parsing yields the error string, but
                // an Error that is not an Exception escapes.
                CloseableKt.closeFinally(reader, error);
                throw error;
            } catch (Exception failure) {
                return "Error in fetching message - Try again later!";
            }
        }

        try {
            // A failing close turns an already parsed message into the error string.
            reader.close();
            return sysMessage;
        } catch (Exception error) {
            return "Error in fetching message - Try again later!";
        }
    }
}
