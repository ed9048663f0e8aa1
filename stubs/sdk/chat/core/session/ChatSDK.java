// Stands in for Chat SDK v5's sdk.chat.core.session.ChatSDK: the chat client. It is built with its
// config and modules, activated once, and then reached through its handlers (auth, core, db,
// thread, search, contact, ui), all backed by the in-memory ChatServer. Logging in goes through
// FirebaseAuth's account store, so unknown users and wrong passwords are refused.
package sdk.chat.core.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sdk.chat.core.dao.User;
import sdk.chat.core.handlers.AuthenticationHandler;
import sdk.chat.core.handlers.ContactHandler;
import sdk.chat.core.handlers.CoreHandler;
import sdk.chat.core.handlers.InterfaceAdapter;
import sdk.chat.core.handlers.SearchHandler;
import sdk.chat.core.handlers.StorageManager;
import sdk.chat.core.handlers.ThreadHandler;
import sdk.chat.core.module.Module;

public class ChatSDK {
    private static ChatSDK shared;

    private final Config config;
    private final List<Module> modules;
    private Context context;
    private String activationKey;

    private final AuthenticationHandler auth = new AuthenticationHandler();
    private final CoreHandler core = new CoreHandler();
    private final StorageManager db = new StorageManager();
    private final ThreadHandler thread = new ThreadHandler();
    private final SearchHandler search = new SearchHandler();
    private final ContactHandler contact = new ContactHandler();
    private final InterfaceAdapter ui = new InterfaceAdapter();

    ChatSDK(Config config, List<Module> modules) {
        this.config = config;
        this.modules = new ArrayList<>(modules);
    }

    public static Config builder() {
        return new Config();
    }

    /** Starts the SDK with this configuration; needs a network (Firebase) module. */
    public void activate(Context context, String key) {
        boolean network = false;
        for (Module module : modules) {
            network |= module.getName().startsWith("Firebase");
        }
        if (!network) {
            throw new IllegalStateException("Chat SDK needs a network adapter module");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.activationKey = key;
        synchronized (ChatSDK.class) {
            shared = this;
        }
    }

    public static synchronized ChatSDK shared() {
        if (shared == null) {
            throw new IllegalStateException("Chat SDK is not activated");
        }
        return shared;
    }

    public Context context() {
        return context;
    }

    public Config config() {
        return config;
    }

    public static AuthenticationHandler auth() {
        return shared().auth;
    }

    public static CoreHandler core() {
        return shared().core;
    }

    public static StorageManager db() {
        return shared().db;
    }

    public static ThreadHandler thread() {
        return shared().thread;
    }

    public static SearchHandler search() {
        return shared().search;
    }

    public static ContactHandler contact() {
        return shared().contact;
    }

    public static InterfaceAdapter ui() {
        return shared().ui;
    }

    /** The signed-in chat user, or null (also when the SDK is not activated). */
    public static User currentUser() {
        synchronized (ChatSDK.class) {
            return shared == null ? null : shared.core.currentUser();
        }
    }

    /** Builds the SDK from the configuration and the modules added to it. */
    public static class Builder {
        private final Config config;
        private final List<Module> modules = new ArrayList<>();

        Builder(Config config) {
            this.config = config;
        }

        public Builder addModule(Module module) {
            modules.add(module);
            return this;
        }

        public ChatSDK build() {
            return new ChatSDK(config, modules);
        }
    }
}
