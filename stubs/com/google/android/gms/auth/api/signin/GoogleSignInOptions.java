// Stands in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions:
// what a sign-in asks for (scopes, account name).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Only scopes and an account name are kept in this stub; the public options class and its builder
 * also cover requests such as email, ID token and server auth code, which calls here can't make.
 */
public class GoogleSignInOptions {
    private final List<Scope> scopes;
    private final String accountName;

    GoogleSignInOptions(Set<Scope> scopes, String accountName) {
        this.scopes = new ArrayList<>(scopes);
        this.accountName = accountName;
    }

    public List<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }

    public String getAccountName() {
        return accountName;
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private String accountName;

        public Builder() {
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public Builder setAccountName(String name) {
            accountName = name;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, accountName);
        }
    }
}
