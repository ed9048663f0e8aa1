// Stands in for Chat SDK v5's sdk.chat.firebase.adapter.module.FirebaseModule: the network adapter
// module (here the in-memory ChatServer), configured with its database root path.
package sdk.chat.firebase.adapter.module;

import sdk.chat.core.module.Module;

public class FirebaseModule implements Module {
    private final String firebaseRootPath;

    FirebaseModule(String firebaseRootPath) {
        this.firebaseRootPath = firebaseRootPath;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getFirebaseRootPath() {
        return firebaseRootPath;
    }

    @Override
    public String getName() {
        return "FirebaseNetworkAdapterModule";
    }

    public static class Builder {
        private String firebaseRootPath = "pre_1";

        public Builder setFirebaseRootPath(String path) {
            firebaseRootPath = path;
            return this;
        }

        public FirebaseModule build() {
            return new FirebaseModule(firebaseRootPath);
        }
    }
}
