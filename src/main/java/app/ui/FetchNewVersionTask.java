/*
 * Asks the API endpoint for its status JSON and returns the newver_a field as a string, running as
 * a coroutine body. It opens the connection through MainActivity.openApiConnection, reads the body
 * as UTF-8 text, and looks up status and then newver_a. A non-200 status, an Exception while
 * connecting, reading, parsing or closing, and a missing key all produce the string "0" instead of
 * a thrown error.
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

public final class FetchNewVersionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Context context;

    public FetchNewVersionTask(final MainActivity activity, final Context context, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchNewVersionTask(this.activity, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchNewVersionTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // reader is declared outside the first try so the parsing block can use it. That first try
        // only covers opening the connection and the stream.
        BufferedReader reader;
        try {
            HttpsURLConnection connection = MainActivity.openApiConnection(this.activity, "https://www.records.example/app.php?NAME=COUNT", this.context);
            // A non-200 status returns "0" before any stream is opened.
            if (connection.getResponseCode() != 200) {
                return "0";
            }

            InputStream inputStream = connection.getInputStream();
            Charset charset = Charsets.UTF_8;
            reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
        } catch (Exception error) {
            return "0";
        }

        String newVersion;
        try {
            String jsonString = TextStreamsKt.readText(reader);
            // The root must be a JSON object. A missing status object, a missing newver_a key, or
            // a value whose asString gives null each fall back to "0".
            JsonObjectNode status = ((JsonObjectNode) new JsonTreeParser().parse(jsonString)).getObject("status");
            if (status != null) {
                JsonValueNode newver = status.get("newver_a");
                if (newver != null) {
                    if ((newVersion = newver.asString()) == null) {
                        newVersion = "0";
                    }
                } else {
                    newVersion = "0";
                }
            } else {
                newVersion = "0";
            }
        } catch (Throwable error) {
            try {
                // closeFinally closes the reader while keeping error as the primary exception. The
                // rethrow is caught just below, so an Exception from reading or parsing becomes
                // "0", while an Error that is not an Exception propagates.
                CloseableKt.closeFinally(reader, error);
                throw error;
            } catch (Exception failure) {
                return "0";
            }
        }

        try {
            // If close fails, the method returns "0" and the parsed value is discarded.
            reader.close();
            return newVersion;
        } catch (Exception error) {
            return "0";
        }
    }
}
