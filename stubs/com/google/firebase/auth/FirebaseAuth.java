// Stands in for Firebase Auth's com.google.firebase.auth.FirebaseAuth: an in-memory email/password
// account store for this process (the chat stand-in signs in through it, as Chat SDK's Firebase
// adapter does). Sign-in refuses unknown emails and wrong passwords; sign-up refuses a taken
// email, a malformed email and a password shorter than 6 characters. The bundled Firebase-Auth
// code in auth/credential/ also reaches its request dispatcher, app and tenant.
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import auth.credential.ActionCodeUrl;
import auth.credential.api.internal.AuthDispatcher;
import auth.credential.api.internal.AuthOperationListener;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Sends the bundled FirebaseUser's server operations. */
    public final AuthDispatcher dispatcher = new AuthDispatcher();
    public FirebaseApp app;
    public String tenantId;

    private final Map<String, String[]> accounts = new HashMap<>(); // email -> {password, uid}
    private String currentUid;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp firebaseApp) {
        INSTANCE.app = firebaseApp;
        return INSTANCE;
    }

    /** True when the email action link carries a tenant other than this instance's. */
    public boolean isLinkOfOtherTenant(String link) {
        ActionCodeUrl url = TextUtils.isEmpty(link) ? null : ActionCodeUrl.parse(link);
        if (url == null) {
            return false;
        }
        String linkTenant = android.net.Uri.parse(link).getQueryParameter("tenantId");
        return linkTenant != null && !linkTenant.equals(tenantId);
    }

    /** Hears how the bundled FirebaseUser's operations end: a user the server no longer knows
     * (17011) or has disabled (17005) is signed out. */
    public class UserCallback implements AuthOperationListener {
        @Override
        public void onFailure(Status status) {
            if (status.getStatusCode() == 17011 || status.getStatusCode() == 17005) {
                signOut();
            }
        }
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String uid;
        synchronized (this) {
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                source.setException(new IllegalArgumentException("The email address is badly formatted."));
                return source.getTask();
            }
            if (password == null || password.length() < 6) {
                source.setException(new IllegalArgumentException("The given password is invalid. [ Password should be at least 6 characters ]"));
                return source.getTask();
            }
            if (accounts.containsKey(email.toLowerCase())) {
                source.setException(new IllegalStateException("The email address is already in use by another account."));
                return source.getTask();
            }
            uid = UUID.randomUUID().toString().replace("-", "");
            accounts.put(email.toLowerCase(), new String[]{password, uid});
            currentUid = uid;
        }
        source.setResult(() -> uid);
        return source.getTask();
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String[] account;
        synchronized (this) {
            account = email == null ? null : accounts.get(email.toLowerCase());
            if (account == null) {
                source.setException(new IllegalStateException("There is no user record corresponding to this identifier."));
                return source.getTask();
            }
            if (!account[0].equals(password)) {
                source.setException(new IllegalStateException("The password is invalid or the user does not have a password."));
                return source.getTask();
            }
            currentUid = account[1];
        }
        final String uid = account[1];
        source.setResult(() -> uid);
        return source.getTask();
    }

    /** The signed-in account's uid, or null. */
    public synchronized String getUid() {
        return currentUid;
    }

    public synchronized void signOut() {
        currentUid = null;
    }
}
