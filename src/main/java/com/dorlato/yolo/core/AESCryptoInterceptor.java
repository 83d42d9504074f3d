/*
 * Sits in the OkHttp chain between Retrofit and the network. Outgoing bodies are swapped for their
 * AES text, and the server's envelope is rebuilt with its data field decrypted and parsed back
 * into JSON. Cipher failures leave as IOException, the error type OkHttp calls report.
 */
package com.dorlato.yolo.core;

import com.dorlato.yolo.data.entity.ResponseEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Encodes each non-empty request body with AES and decodes the "data" of each response envelope,
 * so Retrofit sees plain JSON both ways.
 */
@Singleton
public class AESCryptoInterceptor implements Interceptor {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final AES aes;
    private final Gson gson = new Gson();

    @Inject
    public AESCryptoInterceptor(AES aes) {
        this.aes = aes;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            RequestBody body = request.body();
            // contentLength() is -1 when the length is unknown, and such bodies are encrypted too;
            // only bodies known to be empty pass unchanged.
            if (body != null && body.contentLength() != 0) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                // URL, headers and method are kept, but the new body's media type is text/plain.
                request = request.newBuilder()
                        .method(request.method(), RequestBody.create(TEXT, aes.encrypt(buffer.readUtf8())))
                        .build();
            }
            Response response = chain.proceed(request);
            // Failed responses and bodiless ones reach Retrofit exactly as the server sent them,
            // with nothing decrypted.
            if (!response.isSuccessful() || response.body() == null) {
                return response;
            }
            // string() reads and closes the original body, which is why a fresh body is attached
            // before returning.
            ResponseEntity<String> entity = gson.fromJson(response.body().string(),
                    new TypeToken<ResponseEntity<String>>() {
                    }.getType());
            // Only code, message and data go into the rebuilt envelope; any other top-level field
            // of the server's JSON is dropped.
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", entity.responseCode);
            envelope.addProperty("message", entity.message);
            if (entity.data != null) {
                // data holds the Base64 ciphertext of a JSON text, so after decrypting it becomes
                // a nested object or array rather than a string; when data is absent the key is
                // left out.
                envelope.add("data", new JsonParser().parse(aes.decrypt(entity.data)));
            }
            return response.newBuilder().body(okhttp3.ResponseBody.create(JSON, envelope.toString())).build();
        } catch (GeneralSecurityException e) {
            // The Interceptor signature only allows IOException, so cipher errors are wrapped to
            // fit it.
            throw new IOException(e);
        }
    }
}
