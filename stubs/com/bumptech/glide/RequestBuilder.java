// Stand-in for com.bumptech.glide.RequestBuilder (Glide 4): loads the model (an http(s) URL, a content/file/resource
// URI, a file path or a resource id) on a background thread, decodes it with BitmapFactory and hands the result to
// the target on the main thread; a failed load calls onLoadFailed with the error drawable, so with none set the
// placeholder stays. A newer load into the same view supersedes an older one.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<TranscodeType> {

    /**
     * Unlike Glide, whose source pool has a small fixed thread count, this cached pool starts a
     * new thread whenever all threads are busy.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request per target view. */
    private static final Map<Object, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private final RequestOptions options = new RequestOptions();
    private final List<RequestListener<TranscodeType>> listeners = new ArrayList<>();
    private Object model;

    RequestBuilder(Context context, Class<TranscodeType> transcodeClass) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        model = string;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Uri uri) {
        model = uri;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> load(File file) {
        model = file;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        options.apply(requestOptions);
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        options.placeholder(resourceId);
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        options.placeholder(drawable);
        return this;
    }

    public RequestBuilder<TranscodeType> error(int resourceId) {
        options.error(resourceId);
        return this;
    }

    public RequestBuilder<TranscodeType> error(Drawable drawable) {
        options.error(drawable);
        return this;
    }

    public RequestBuilder<TranscodeType> override(int width, int height) {
        options.override(width, height);
        return this;
    }

    public RequestBuilder<TranscodeType> centerCrop() {
        options.centerCrop();
        return this;
    }

    public RequestBuilder<TranscodeType> circleCrop() {
        options.circleCrop();
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        listeners.clear();
        if (requestListener != null) {
            listeners.add(requestListener);
        }
        return this;
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        if (requestListener != null) {
            listeners.add(requestListener);
        }
        return this;
    }

    /**
     * Ignores the view's scale type, whereas Glide adds a center-crop or fit-center transform from
     * it when none is set.
     */
    @SuppressWarnings("unchecked")
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        ViewTarget<ImageView, ?> target = transcodeClass == Bitmap.class
                ? new BitmapImageViewTarget(view) : new DrawableImageViewTarget(view);
        return (ViewTarget<ImageView, TranscodeType>) into((Target<TranscodeType>) target);
    }

    public <Y extends Target<TranscodeType>> Y into(final Y target) {
        final Object key = target instanceof ViewTarget ? ((ViewTarget<?, ?>) target).getView() : target;
        final Object token = new Object();
        // Glide clears the target's earlier request; here that request keeps running, and the
        // token check below drops its result.
        synchronized (CURRENT) {
            CURRENT.put(key, token);
        }
        final Object requestModel = model;
        final RequestOptions requestOptions = options.copy();
        final List<RequestListener<TranscodeType>> requestListeners = new ArrayList<>(listeners);
        target.onLoadStarted(requestOptions.getPlaceholder(context));
        // Nothing is cached, unlike Glide's memory and disk caches, so each call reads and decodes
        // the model again.
        EXECUTOR.execute(() -> {
            Object result = null;
            Exception failure = null;
            try {
                result = decode(requestModel, requestOptions);
            } catch (Exception e) {
                failure = e;
            }
            final Object resource = result;
            final GlideException error = resource != null ? null
                    : new GlideException("Failed to load " + requestModel + (failure != null ? ": " + failure : ""));
            MAIN.post(() -> {
                synchronized (CURRENT) {
                    if (CURRENT.get(key) != token) {
                        return;
                    }
                    CURRENT.remove(key);
                }
                deliver(target, requestModel, resource, error, requestOptions, requestListeners);
            });
        });
        return target;
    }

    private void deliver(Target<TranscodeType> target, Object requestModel, Object resource, GlideException error,
            RequestOptions requestOptions, List<RequestListener<TranscodeType>> requestListeners) {
        boolean handled = false;
        if (resource == null) {
            for (RequestListener<TranscodeType> l : requestListeners) {
                handled |= l.onLoadFailed(error, requestModel, target, true);
            }
            if (!handled) {
                target.onLoadFailed(requestOptions.getError(context));
            }
            return;
        }
        TranscodeType typed = transcodeClass.cast(resource);
        // Only REMOTE or LOCAL is reported, judged by an http prefix, whereas Glide also reports
        // cache sources.
        DataSource source = requestModel instanceof String && ((String) requestModel).startsWith("http")
                ? DataSource.REMOTE : DataSource.LOCAL;
        for (RequestListener<TranscodeType> l : requestListeners) {
            handled |= l.onResourceReady(typed, requestModel, target, source, true);
        }
        if (!handled) {
            target.onResourceReady(typed, null);
        }
    }

    /** Reads and decodes the model; returns null when it can't be decoded. */
    private Object decode(Object requestModel, RequestOptions requestOptions) throws IOException {
        if (requestModel == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (requestModel instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) requestModel);
            if (bitmap == null && transcodeClass == Drawable.class) {
                return context.getResources().getDrawable((Integer) requestModel, null);
            }
        } else {
            byte[] bytes = read(requestModel);
            if (bytes != null && bytes.length > 0) {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            if (bitmap == null && bytes != null && bytes.length > 0) {
                bitmap = videoFrame(requestModel);
            }
        }
        if (bitmap == null) {
            return null;
        }
        bitmap = requestOptions.transform(bitmap);
        if (transcodeClass == Bitmap.class) {
            return bitmap;
        }
        // Built from the single bitmap BitmapFactory gave, so unlike Glide's GIF decoder it holds
        // one frame and accepts any image format.
        if (transcodeClass == GifDrawable.class) {
            return new GifDrawable(context.getResources(), bitmap);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** A frame of a local video (Glide's video decoder), or null. */
    private Bitmap videoFrame(Object requestModel) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (requestModel instanceof File) {
                retriever.setDataSource(((File) requestModel).getPath());
            } else if (requestModel instanceof Uri || Uri.parse(requestModel.toString()).getScheme() != null) {
                retriever.setDataSource(context, requestModel instanceof Uri ? (Uri) requestModel : Uri.parse(requestModel.toString()));
            } else {
                retriever.setDataSource(requestModel.toString());
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private byte[] read(Object requestModel) throws IOException {
        InputStream in;
        if (requestModel instanceof File) {
            in = new FileInputStream((File) requestModel);
        } else {
            String s = requestModel.toString().trim();
            if (s.isEmpty()) {
                return null;
            }
            Uri uri = requestModel instanceof Uri ? (Uri) requestModel : Uri.parse(s);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                HttpURLConnection c = (HttpURLConnection) new URL(s).openConnection();
                // Waits up to 15 seconds to connect and to read, longer than Glide's default
                // 2.5-second timeout.
                c.setConnectTimeout(15000);
                c.setReadTimeout(15000);
                c.setInstanceFollowRedirects(true);
                if (c.getResponseCode() / 100 != 2) {
                    c.disconnect();
                    return null;
                }
                in = c.getInputStream();
            } else if (scheme == null) {
                in = new FileInputStream(s);
            } else {
                in = context.getContentResolver().openInputStream(uri);
            }
        }
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
