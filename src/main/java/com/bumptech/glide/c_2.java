package com.bumptech.glide;

import android.view.View;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Two things under one shrunk name: the app's view lookup, {@link #j(int, View)}, and the base of
 * its streamed upload body (an OkHttp RequestBody whose length, type and writer are g, h and G).
 */
public abstract class c_2 extends RequestBody {

    @SuppressWarnings("unchecked")
    public static <T extends View> T j(int id, View view) {
        return (T) view.findViewById(id);
    }

    public abstract long g();

    public abstract MediaType h();

    public abstract void G(BufferedSink sink);

    @Override
    public final long contentLength() {
        return this.g();
    }

    @Override
    public final MediaType contentType() {
        return this.h();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        this.G(sink);
    }
}
