/*
 * Downloads JSON from the URL it is given and returns the parsed root object, running as a
 * coroutine body. Before the request it resets the activity's bandLogoUrl and pendingLogo to empty
 * strings, and it gets the connection from MainActivity.openApiConnection. A non-200 status, a
 * read failure or a parse failure escapes as an exception through rethrow, so the caller's
 * coroutine fails instead of receiving a fallback value.
 */
package app.ui;

import com.example.diskeryexpressmobile.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import javax.net.ssl.HttpsURLConnection;

import json.JsonObjectNode;
import json.JsonTreeParser;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public final class FetchJsonTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity context;
    public final String jsonUrl;
    public final MainActivity activity;

    public FetchJsonTask(final MainActivity activity, final String jsonUrl, final MainActivity context, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.jsonUrl = jsonUrl;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchJsonTask(this.activity, this.jsonUrl, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchJsonTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Both fields are emptied first, so they stay empty even when the request later fails.
            this.activity.bandLogoUrl = "";
            this.activity.pendingLogo = "";
            HttpsURLConnection connection = MainActivity.openApiConnection(this.activity, this.jsonUrl, this.context);
            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                // For example, a 404 response fails with the message "HTTP 404 - Incorrect
                // input?".
                throw new Exception("HTTP " + responseCode + " - Incorrect input?");
            } else {
                InputStream inputStream = connection.getInputStream();
                Charset charset = Charsets.UTF_8;
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                JsonObjectNode body;
                try {
                    // The whole body is read into one string, and the root is cast to
                    // JsonObjectNode. A root of another node type throws ClassCastException.
                    body = (JsonObjectNode) new JsonTreeParser().parse(TextStreamsKt.readText(reader));
                } catch (Throwable error) {
                    // closeFinally closes the reader and keeps error as the primary exception,
                    // which is then thrown on.
                    CloseableKt.closeFinally(reader, error);
                    throw error;
                }

                reader.close();
                return body;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler accepts the throw and the Throwable
        // leaves unchanged. The declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
