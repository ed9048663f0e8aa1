// Stands in for Chat SDK v5's sdk.chat.firebase.ui.FirebaseUIModule: which sign-in providers the
// chat login screen offers.
package sdk.chat.firebase.ui;

import java.util.Arrays;
import java.util.List;

import sdk.chat.core.module.Module;

public class FirebaseUIModule implements Module {
    private final List<String> providers;

    FirebaseUIModule(List<String> providers) {
        this.providers = providers;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<String> getProviders() {
        return providers;
    }

    @Override
    public String getName() {
        return "FirebaseUIModule";
    }

    public static class Builder {
        private List<String> providers = Arrays.asList("password");

        public Builder setProviders(String... providers) {
            this.providers = Arrays.asList(providers);
            return this;
        }

        public FirebaseUIModule build() {
            return new FirebaseUIModule(providers);
        }
    }
}
